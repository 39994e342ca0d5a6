// Stands in for okhttp3.CacheControl (R8 name xc.c_2), as BackgroundPanel's merged okhttp Request caches it (getSerializer: Request.cacheControl).
package xc

typealias c_2 = okhttp3.CacheControl
