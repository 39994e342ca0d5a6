// Library members that R8 renamed, under the names ExportStarter calls them by (extensions in its
// package, since the receivers are the real library types): mode 0's draw (ContentDrawScope a() =
// drawContent, r = its canvas draw scope; DrawScope l0() = center, s = drawContext, g = drawImage
// with a colour filter; DrawContext J() = size, D() = canvas, s = transform; Canvas k() = save;
// DrawTransform d0 = scale about a pivot) and Json.b = encodeToString.
package app.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun ContentDrawScope.a() = drawContent()

val ContentDrawScope.r: DrawScope get() = this

fun DrawScope.l0(): Long = center.packedValue

val DrawScope.s: DrawContext get() = drawContext

fun DrawScope.g(image: ImageBitmap, colorFilter: ColorFilter?) = drawImage(image, colorFilter = colorFilter)

fun DrawContext.J(): Long = size.packedValue

fun DrawContext.D(): Canvas = canvas

val DrawContext.s: DrawTransform get() = transform

fun Canvas.k() = save()

fun DrawTransform.d0(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))

fun <T> Json.b(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
