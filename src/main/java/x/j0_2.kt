package x

/** The share's callback (EditorActionHandler kind 7, kind 23): told which share it was; what it does with it no caller tells. */
class j0_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(shareType: Any?): Any? = Unit
}
