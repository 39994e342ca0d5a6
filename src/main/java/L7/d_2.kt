package L7

/** What EditorContext kind 2 calls twice as it sets up its sticker view; no file tells more and its result is unused: it does nothing. */
object d_2 {
    @JvmStatic
    fun d() = Unit
}
