package app.model

/**
 * Read-only view: implementers expose id, URL and title, with no setters.
 */
interface Labeled {

	val id: String

	val url: String?

	val title: String?

	/** The title under the name the effect picker's photo load (EffectSelectionViewModel.loadFile) takes it by. */
	fun getName(): String? = title

}
