package sound

/** The click of EditorContext's weighted row (WeightedItem, kind 3). The first commit holds no body for it, so it does nothing. */
class ClickAction(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
