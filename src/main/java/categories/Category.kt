package categories

/** A category of the list EditorContext.setItems shows as tabs (after "All"), by its name. */
class Category(val name: String)
