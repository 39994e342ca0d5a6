package app.util

import app.model2.OutputFileConfigModel
import app.output.OutputFileContent

/**
 * The outputs list's order by dateAdded: kinds 23 and 25 oldest first, any other kind newest first.
 * Kinds 23/24 order the loaded file models (ListRefreshCallback), 25/26 the shown rows (the sort menu,
 * DispatchLambda kind 26).
 */
class ListComparator(val kind: Int) : Comparator<Any?> {
    private fun dateOf(item: Any?): Long = ((item as? OutputFileContent)?.itemModel ?: item as OutputFileConfigModel).dateAdded

    override fun compare(a: Any?, b: Any?): Int =
        if (kind == 23 || kind == 25) dateOf(a).compareTo(dateOf(b)) else dateOf(b).compareTo(dateOf(a))
}
