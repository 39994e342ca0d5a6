// Stands in for Coil's ImageRequest (R8 name v3.i_2).
package v3

typealias i_2 = coil.request.ImageRequest
