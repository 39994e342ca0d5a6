// Stands in for coil's MemoryCache.Key (R8 name t3.b_2), as the copy of its SuccessResult keeps it.
package t3

typealias b_2 = coil.memory.MemoryCache.Key
