package clicks

/** A click that hands on to the action it wraps (the media picker's grant button, kind 29). */
class ClickWrapper(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
