@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Coil's RealInterceptorChain (R8 name q3.h_2; internal in Coil): made with the same
// arguments, b is proceed.
package q3

import coil.EventListener
import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

class h_2(
    initialRequest: ImageRequest,
    interceptors: List<Interceptor>,
    index: Int,
    request: ImageRequest,
    size: Size,
    eventListener: EventListener,
    isPlaceholderCached: Boolean,
) {
    private val chain = RealInterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    suspend fun b(request: ImageRequest): ImageResult = chain.proceed(request)
}
