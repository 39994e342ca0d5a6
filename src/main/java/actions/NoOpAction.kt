package actions

/**
 * A click that does nothing: the picker panels' backgrounds take it (with no indication) so that taps
 * on them stop there. Kind 12 is the only one the callers build.
 */
class NoOpAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
