package k3

/** ImageLoader.Builder.build()'s call factory initializer as R8 merged that build into BackgroundPanel.build: a new OkHttpClient. */
@Suppress("UNUSED_PARAMETER")
class e_2(kind: Int) : () -> Any? {
    override fun invoke(): Any? = okhttp3.OkHttpClient()
}
