// Stands in for Coil's Mapper (R8 name s3.a_2, coil.map), as BackgroundPanel.registerFactory (the merged
// ComponentRegistry.Builder's add(mapper, type)) names it with one type argument.
package s3

typealias a_2<T> = coil.map.Mapper<T, *>
