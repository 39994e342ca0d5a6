package app.grid

import app.receiver.ReceiverCallbacks

/**
 * The host a picker screen is shown in (MediaPickerScreen.screen): its holder keeps what the host was opened with
 * (EditorContext kind 8's ReceiverCallbacks), whose close request the header's back arrow (mediapicker.ui.PickerCallback 1) runs.
 */
class PickerHost(@JvmField val holder: Holder) {
    class Holder(@JvmField val viewModel: ReceiverCallbacks, @JvmField val host: app.video.EffectSelectionViewModel? = null)
}
