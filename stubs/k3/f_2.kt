@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

// Stands in for coil's RealImageLoader.enqueue's request job (R8 name k3.f_2, a suspend lambda): kind 0
// runs [request] on [loader] as enqueue does and waits for its result.
package k3

import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class f_2(private val loader: i_2, private val request: ImageRequest, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.enqueue(request).job.await()
    }
}
