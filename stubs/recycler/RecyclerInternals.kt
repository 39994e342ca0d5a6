// Stands in for RecyclerView's ViewHolder and its package-private ViewInfoStore.InfoRecord,
// ViewBoundsCheck.BoundFlags/Callback and StaggeredGridLayoutManager's FullSpanItem under the names
// MediaPickerComponent uses (its copies of ViewInfoStore, ViewBoundsCheck and LazySpanLookup).
package recycler

import android.view.View
import androidx.core.util.Pools
import androidx.recyclerview.widget.RecyclerView

typealias ViewHolder = RecyclerView.ViewHolder

/** ViewInfoStore.InfoRecord: the holder's PRE/POST flags and animation infos, pooled */
class InfoRecord {
    var flags = 0
    var preInfo: RecyclerView.ItemAnimator.ItemHolderInfo? = null
    var postInfo: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    companion object {
        val pool: Pools.Pool<InfoRecord> = Pools.SimplePool(20)
        fun obtain(): InfoRecord = pool.acquire() ?: InfoRecord()
    }
}

/** LazySpanLookup.FullSpanItem: an item spanning all columns at its adapter position */
class FullSpanItem(var position: Int)

/** ViewBoundsCheck.Callback under its member names */
interface BoundsCallback {
    fun childAt(index: Int): View
    fun parentStart(): Int
    fun parentEnd(): Int
    fun childStart(view: View): Int
    fun childEnd(view: View): Int
}

/** ViewBoundsCheck.BoundFlags: boundsMatch hands on to RecyclerView's own */
class BoundFlags {
    var flags = 0
    var parentStart = 0
    var parentEnd = 0
    var childStart = 0
    var childEnd = 0

    fun boundsMatch(): Boolean {
        val type = Class.forName("androidx.recyclerview.widget.ViewBoundsCheck\$BoundFlags")
        val real = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        type.getDeclaredMethod("setBounds", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(real, parentStart, parentEnd, childStart, childEnd)
        type.getDeclaredField("mBoundFlags").apply { isAccessible = true }.setInt(real, flags)
        return type.getDeclaredMethod("boundsMatch").apply { isAccessible = true }.invoke(real) as Boolean
    }
}
