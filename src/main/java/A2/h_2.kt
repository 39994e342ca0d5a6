package A2

/** The progress slider's end of drag (EditorContext.drawSlider, kind 12). The first commit holds no body for it, so it does nothing. */
class h_2(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
