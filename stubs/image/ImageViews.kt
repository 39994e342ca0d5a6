// Stands in for Compose foundation's Image(painter, contentDescription, modifier, contentScale) under the names
// image.ImageViews.image and image.ImageSource (Painter), as ComposeUpdateLambda kind 6 calls it: pc.l_2's Image.
package image

import f0.r_2
import measure.LayoutOption
import ui.Modifier

typealias ImageSource = androidx.compose.ui.graphics.painter.Painter

object ImageViews {
    fun image(modifier: Modifier, source: ImageSource, description: String, option: LayoutOption, composer: r_2, changed: Int) =
        pc.l_2.a(source, description, modifier, null, option, 1f, null, composer, 0, 0)
}
