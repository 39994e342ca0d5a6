package app.mediapicker

/** How the picker takes a selection, under the name its serializer (LambdaFactory 8, "com.draranor.mediaPicker.data.enums.PickMode") gives it. */
typealias PickMode = picker.BatchMode
