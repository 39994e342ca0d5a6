// Stands in for javax.inject.Provider (R8 name ta.a_2) under the name inject.Dependency, as the
// datatransport Uploader factory merged into WatermarkPanel (kind 3) takes its providers.
package inject

typealias Dependency = javax.inject.Provider<*>
