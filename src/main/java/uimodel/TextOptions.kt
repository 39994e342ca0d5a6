package uimodel

/** The options AnnotationLoader.largeText hands on to the kit's textSpec, which reads none of them. */
class TextOptions
