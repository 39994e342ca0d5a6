// Stands in for RecyclerView's ItemAnimator.ItemHolderInfo under the name recyclerinfo.ItemHolderInfo.
package recyclerinfo

typealias ItemHolderInfo = androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
