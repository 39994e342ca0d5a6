// Stands in for Coil's coil.transform.PixelOpacity under the R8 name caching.CacheStrategy (app/render/TaskDispatcher kind 16).
package caching

typealias CacheStrategy = coil.transform.PixelOpacity
