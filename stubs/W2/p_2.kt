// Stands in for coil-compose's AsyncImagePainter request lambdas (R8 merged lambda classes; kind 26
// W2.p_2, kind 13 androidx.lifecycle.H_2): the size resolver that waits for the painter's draw size
// and the target that shows its loading state, as the painter's private updateRequest (reached by
// reflection) sets them on a request that names neither (ExportContinuation kind 27).
package W2

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.SizeResolver

fun p_2(painter: AsyncImagePainter, kind: Int): SizeResolver = painterDefaults(painter).sizeResolver

fun painterDefaults(painter: AsyncImagePainter): ImageRequest =
    AsyncImagePainter::class.java.getDeclaredMethod("updateRequest", ImageRequest::class.java)
        .also { it.isAccessible = true }
        .invoke(painter, ImageRequest.Builder(painter.request.context).build()) as ImageRequest
