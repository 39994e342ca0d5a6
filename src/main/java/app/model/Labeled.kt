package app.model

/**
 * Read-only view: implementers expose id, URL and title, with no setters.
 */
interface Labeled {

	val id: String

	val url: String?

	val title: String?

}
