// Stands in for coil's DataSource (R8 name m3.g_2: where a result came from), as the copy of its SuccessResult keeps it.
package m3

typealias g_2 = coil.decode.DataSource
