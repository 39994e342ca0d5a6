// Stands in for Coil's Size (R8 name w3.g_2).
package w3

typealias g_2 = coil.size.Size
