package request

/** The picker's request (media type, multiple selection, full screen) under the name the audio player's picker (BackgroundPanel) builds it by. */
typealias MediaPickRequest = mediaPicker.data.MediaPickerScreenModel
