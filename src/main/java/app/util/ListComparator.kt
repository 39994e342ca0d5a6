package app.util

import app.model2.OutputFileConfigModel

/** The outputs list's order: kind 23 oldest first (sorting on), any other kind newest first, by dateAdded. */
class ListComparator(val kind: Int) : Comparator<OutputFileConfigModel> {
    override fun compare(a: OutputFileConfigModel, b: OutputFileConfigModel): Int =
        if (kind == 23) a.dateAdded.compareTo(b.dateAdded) else b.dateAdded.compareTo(a.dateAdded)
}
