// Stands in for Coil's decoder result under the R8 name decoding.DecodeResult (app/render/TaskDispatcher's decoder kinds): coil.decode.DecodeResult (drawable, isSampled).
package decoding

typealias DecodeResult = coil.decode.DecodeResult
