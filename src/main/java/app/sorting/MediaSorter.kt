package app.sorting

import media.MediaModel

/**
 * The media picker's sort (EditorActionLambda kind 1, by SortOption's six orders): the listed files in place by
 * name, size or date (last modified, else added), ascending or not.
 */
object MediaSorter {
    fun sortByName(list: MutableList<*>, ascending: Boolean) = sort(list, ascending) { it.name ?: "" }

    fun sortBySize(list: MutableList<*>, ascending: Boolean) = sort(list, ascending) { it.sizeBytes ?: 0L }

    fun sortByDate(list: MutableList<*>, ascending: Boolean) = sort(list, ascending) { it.modifiedAt ?: it.addedAt ?: 0L }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Comparable<T>> sort(list: MutableList<*>, ascending: Boolean, key: (MediaModel) -> T) {
        val items = list as MutableList<MediaModel>
        if (ascending) items.sortBy(key) else items.sortByDescending(key)
    }
}
