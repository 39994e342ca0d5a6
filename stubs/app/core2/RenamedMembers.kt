// Library members that R8 renamed on interfaces the merged EditorContext calls them on, under those
// names (extensions in its package, since the receivers are the real library types):
// Modifier.d(other) is Modifier.then(other); on ViewPager2 (kind 19, a copy of its page accessibility
// provider) u is currentItem, I isUserInputEnabled, x its RecyclerView's layout manager, whose C()
// is getLayoutDirection.
package app.core2

import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** ViewPager2.mCurrentItem */
val ViewPager2.u: Int get() = currentItem

/** ViewPager2.mUserInputEnabled */
val ViewPager2.I: Boolean get() = isUserInputEnabled

/** ViewPager2.mLayoutManager (the layout manager of its RecyclerView) */
val ViewPager2.x: RecyclerView.LayoutManager get() = (getChildAt(0) as RecyclerView).layoutManager!!

/** LayoutManager.getLayoutDirection */
fun RecyclerView.LayoutManager.C(): Int = layoutDirection
