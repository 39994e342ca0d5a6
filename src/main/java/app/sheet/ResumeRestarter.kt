package app.sheet

import app.callbacks.Callback
import app.editor2.PanelRecompose
import app.grid.MediaPickerScreen

/** Recompose block of the media picker screen's observeAppResume, with its callback. */
class ResumeRestarter(owner: MediaPickerScreen, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, onAppResume: Callback) :
    PanelRecompose(changed, { composer, flags -> owner.observeAppResume(onAppResume, composer, flags) })
