package picker

/** The picker's request (mediaPicker.data.MediaPickerScreenModel) under the name BackgroundPanel's video picker sheet builds it by. */
typealias PickerOptions = mediaPicker.data.MediaPickerScreenModel
