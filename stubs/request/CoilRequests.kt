// Stands in for Coil's request types under the names MediaPickerComponent's copy of Coil's
// RequestService uses: ImageRequest, Options, CachePolicy and ErrorResult.
package request

typealias ImageRequest = coil.request.ImageRequest
typealias Options = coil.request.Options
typealias CachePolicy = coil.request.CachePolicy
typealias ErrorResult = coil.request.ErrorResult

/** Coil's ImageResult (sealed in the library, so the copy of its SuccessResult extends this): the drawable and its request. */
abstract class ImageResult {
    abstract val drawable: android.graphics.drawable.Drawable?
    abstract val request: ImageRequest
}
