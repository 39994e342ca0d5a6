package app.editor2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.model2.ThumbAttributeModel
import f0.compose
import f0.r_2

/**
 * The timeline panel's thumbnail item (EditorUiLambda case 0's item content, in compiled form: scope, index, composer,
 * changed): the index's thumbnail image at its dimension.
 */
class AssetItemContent(
    private val asset: ArrayList<ThumbAttributeModel>,
    private val owner: RelativeLineSegment,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (composer as r_2).compose((changed as Number).toInt()) {
            val thumb = asset[(index as Number).toInt()]
            Image(
                thumb.image.value as ImageBitmap,
                null,
                Modifier.size(thumb.dimension.first.dp, thumb.dimension.second.dp)
            )
        }
        return Unit
    }
}
