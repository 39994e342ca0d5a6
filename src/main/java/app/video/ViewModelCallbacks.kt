package app.video

/** The picker form's close callback on its view model (EffectSelectionViewModel, kind 0): runs the close request it was opened with. */
class ViewModelCallbacks(private val owner: EffectSelectionViewModel, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.onDismiss()
}
