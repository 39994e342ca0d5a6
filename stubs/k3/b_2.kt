// Stands in for Coil's ComponentRegistry (R8 name k3.b_2) and its private five-list constructor
// (interceptors, mappers, keyers, fetcher factories, decoder factories), reached by reflection.
package k3

import coil.ComponentRegistry

typealias b_2 = ComponentRegistry

fun b_2(interceptors: List<*>, mappers: List<*>, keyers: List<*>, fetcherFactories: List<*>, decoderFactories: List<*>): ComponentRegistry =
    ComponentRegistry::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java)
        .apply { isAccessible = true }
        .newInstance(interceptors, mappers, keyers, fetcherFactories, decoderFactories)
