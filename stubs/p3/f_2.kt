// Stands in for Coil's Fetcher.Factory (R8 name p3.f_2, coil.fetch), as BackgroundPanel.registerProvider (the
// merged ComponentRegistry.Builder's add(factory, type)) names it with a second, unused type argument.
package p3

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias f_2<T, U> = coil.fetch.Fetcher.Factory<T>
