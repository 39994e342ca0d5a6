package app.editor

/** The picker's media type under the name its serializer (LambdaFactory 7, "com.draranor.editor.data.enums.MediaPickerType") gives it: MediaPickerScreenModel's pickerType. */
typealias MediaPickerType = model.MediaType
