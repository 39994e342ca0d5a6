// Stands in for Coil's DefaultRequestOptions (R8 name v3.c_2).
package v3

typealias c_2 = coil.request.DefaultRequestOptions
