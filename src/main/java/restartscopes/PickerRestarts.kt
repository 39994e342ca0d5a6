package restartscopes

import app.editor2.PanelRecompose
import app.media.picker.MediaPickerComponent

/** Recompose block of MediaPickerComponent's RetryCancelButtons (kind 9). */
class DialogRestart(owner: MediaPickerComponent, onTappedCancel: () -> Unit, onTappedRetry: () -> Unit, onDismissRequest: () -> Unit, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f -> owner.RetryCancelButtons(onTappedCancel, onTappedRetry, onDismissRequest, c, f) })

/** Recompose block of MediaPickerComponent's ObserveAppResume (kind 6). */
class ResumeRestart(owner: MediaPickerComponent, visible: Boolean, onAppResume: () -> Unit, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f -> owner.ObserveAppResume(visible, onAppResume, c, f) })
