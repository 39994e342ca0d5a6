package app.output

/**
 * An entry of the list whose position CarouselAction kind 1 reports (its only reader, which reads no field of it).
 */
class EditorViewModel2
