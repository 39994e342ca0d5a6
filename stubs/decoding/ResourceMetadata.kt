// Stands in for Coil's resource image metadata under the R8 name decoding.ResourceMetadata (app/render/TaskDispatcher's bitmap decoder kind): coil.decode.ResourceMetadata (its density).
package decoding

typealias ResourceMetadata = coil.decode.ResourceMetadata
