@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for Coil's ImageLoaderOptions (internal to Coil; R8 name A3.k).
package A3

typealias k = coil.util.ImageLoaderOptions
