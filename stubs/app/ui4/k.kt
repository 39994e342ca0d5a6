// Stands in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy under its shrunk name
// app.ui4.k; the constants kept R8's field names: d is RESOURCE (the fourth constant declared:
// ALL, NONE, DATA, RESOURCE, AUTOMATIC).
package app.ui4

import com.bumptech.glide.load.engine.DiskCacheStrategy

object k {
    @JvmField
    val d: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
}
