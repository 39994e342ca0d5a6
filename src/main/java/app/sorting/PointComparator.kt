package app.sorting

import androidx.compose.ui.geometry.Offset

/** Orders points by x (kind 1: the beat editor's points in time order, PathUpdateTask kind 4); no other kind is used. */
class PointComparator(val kind: Int) : Comparator<Offset> {
    override fun compare(a: Offset, b: Offset): Int = a.x.compareTo(b.x)
}
