// Stands in for Coil's coil.size.Size under the R8 name sizing.ScaleType (app/render/TaskDispatcher kind 15).
package sizing

typealias ScaleType = coil.size.Size
