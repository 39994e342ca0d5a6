// Stands in for Glide's Key, Encoder and Options under the names DiskCacheWrapper (Glide's DiskLruCacheWrapper) uses.
package app.cache.load

typealias CacheKey = com.bumptech.glide.load.Key

typealias CacheEncoder = com.bumptech.glide.load.Encoder<Any?>

typealias CacheOptions = com.bumptech.glide.load.Options
