package filterapi

/**
 * The filter sheet's naming and colour of a filter (FilterViewModel.loadFilterCells): a variant is named by the
 * file name of its asset (the URL its package holds), and its chip gets a colour worked out from its extension and display name.
 */
object ApiControllerV2 {
    fun filterNameFor(packageName: String): String? = packageName.substringAfterLast('/').ifEmpty { null }

    fun colorSeed(extension: String): Int = extension.hashCode()

    /** An opaque RGB colour from the seed and the name, as a Float (the cell's backColor). */
    fun colorValue(seed: Int, displayName: String): Float = ((seed * 31 + displayName.hashCode()) and 0xFFFFFF).toFloat()
}
