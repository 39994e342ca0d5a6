package app.receiver

import mediaPicker.data.MediaPickerScreenModel

/**
 * What the media picker host (EditorContext kind 8) was opened with: its [config] and the
 * callbacks it answers to (an event, ready, the received data, a close request, and the activity
 * it runs in).
 */
class ReceiverCallbacks(
    val config: MediaPickerScreenModel,
    val onEvent: Function4<*, *, *, *, *>,
    val onReady: Function0<*>,
    val onReceivedData: Function1<*, *>,
    val onCloseRequest: Function0<*>,
    val onGetActivity: Function0<*>,
)
