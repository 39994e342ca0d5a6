package z7

/** The header's title slot (BackgroundPanel.showHeader): no caller shows what it draws, so it draws nothing (rule 3). */
object a_2 {
    @JvmField
    val a: (Any?, Any?) -> Any? = { _, _ -> Unit }
}
