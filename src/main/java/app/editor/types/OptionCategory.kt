package app.editor.types

/** The report panel's categories (AnnotationLoader.reset lists them all in order); its callers name no entry. */
enum class OptionCategory
