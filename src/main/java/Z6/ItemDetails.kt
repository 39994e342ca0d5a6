package Z6

/** The name and size of an item as its labelled row shows them (EditorContext.composeLabeledRow). */
class ItemDetails(val item: Item) {
    class Item(val name: String, val size: Long)

    companion object {
        /** A byte count as the row shows it: "12.3 MB", "512 KB", "80 B". */
        @JvmStatic
        fun formatSize(size: Long): String = when {
            size >= 1024L * 1024L -> String.format("%.1f MB", size / (1024.0 * 1024.0))
            size >= 1024L -> "${size / 1024L} KB"
            else -> "$size B"
        }
    }
}
