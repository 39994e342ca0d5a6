// Stands in for coil-compose's AsyncImagePainter under the R8 name imageview.ImageContainer (app/render/TaskDispatcher kind 14: its snapshotFlow { request }).
package imageview

typealias ImageContainer = coil.compose.AsyncImagePainter
