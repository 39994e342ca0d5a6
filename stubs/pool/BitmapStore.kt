// Stands in for Glide's BitmapPool under the name PaywallScreen uses.
package pool

typealias BitmapStore = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
