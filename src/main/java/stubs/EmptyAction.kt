package stubs

/** An action that does nothing (the media picker's permission screen's resume watch and retry dialog's dismiss, kind 12). */
class EmptyAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
