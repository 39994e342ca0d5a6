package prefs

/** The filter sheet's labels of a filter name (FilterViewModel, built with kind 22): its extension and its display name. */
class PrefUtilsV2(val kind: Int) {
    /** The group the sheet opens on ("" for the first), as EditorTaskLambda 23 reads it. */
    var selectedCategory: String = ""

    /** What follows the name's last dot ("" when it has none). */
    fun extensionFor(name: String): String = name.substringAfterLast('.', "")

    /** The name without its extension. */
    fun displayNameFor(name: String): String = name.substringBeforeLast('.')
}
