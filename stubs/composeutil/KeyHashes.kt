// Stands in for the outlined tail of Updater.set(Int) (s2.a_2.q) under the name composeutil.KeyHashes
// (WatermarkPanel): the same object as keys.KeyHashes.
package composeutil

typealias KeyHashes = keys.KeyHashes
