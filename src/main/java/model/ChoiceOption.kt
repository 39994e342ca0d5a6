package model

/** The report panel's options as WatermarkPanel.reset() lists them: AnnotationLoader's OptionCategory. */
typealias ChoiceOption = app.editor.types.OptionCategory
