// Stands in for Coil's ImageLoader under the name loader.ImageLoader.
package loader

typealias ImageLoader = coil.ImageLoader
