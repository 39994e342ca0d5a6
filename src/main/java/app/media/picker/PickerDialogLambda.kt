package app.media.picker

import app.editor2.PanelRecompose

/**
 * The retry dialog's parts of MediaPickerComponent: built with (owner, onTappedCancel,
 * onTappedRetry) it is the dialog's content, its cancel and retry buttons; built with a kind it is
 * the recompose block of RetryDialogEntry (0) or RetryDialog (2).
 */
class PickerDialogLambda : Function2<Any?, Any?, Any?> {
    private val block: Function2<Any?, Any?, Any?>

    constructor(owner: MediaPickerComponent, onTappedCancel: () -> Unit, onTappedRetry: () -> Unit) {
        block = { composer, _ -> owner.RetryCancelButtons(onTappedCancel, onTappedRetry, {}, composer as runtime.Composer, 0) }
    }

    constructor(owner: MediaPickerComponent, onTappedRetry: () -> Unit, onTappedCancel: () -> Unit, changed: Int, kind: Int) {
        block = PanelRecompose(changed) { c, f ->
            if (kind == 2) owner.RetryDialog(onTappedRetry, onTappedCancel, c, f) else owner.RetryDialogEntry(onTappedRetry, onTappedCancel, c, f)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = block.invoke(p1, p2)
}
