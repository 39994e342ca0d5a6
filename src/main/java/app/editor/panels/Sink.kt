package app.editor.panels

/**
 * A panel part in compiled form, as its restart (MultiLambda kind 2) draws it; what it draws no caller
 * tells, so it is the holder's to give.
 */
fun interface Sink {
    fun content(changed: Int, composer: f0.r_2)
}
