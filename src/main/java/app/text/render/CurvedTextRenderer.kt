package app.text.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import app.draft2.TextDraftModel

/**
 * Draws a text overlay with its typeface (declared nowhere; written from its callers: the export's
 * text images, ExportContinuation kind 2, and the preview, StickerView and OverlayPresenter): its
 * text at its font size, colour, alpha, bold, italic and underline, bent along an arc of `curve` degrees, centred on its
 * offset from the centre of the canvas's clip (the view's own bounds, also when it draws into its
 * window's canvas), rotated, scaled and flipped as WrapperHandler draws a sticker.
 */
class CurvedTextRenderer(val draft: TextDraftModel, val typeface: Typeface?) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
        val style = draft.textUIModel
        // bold and italic drawn from the typeface, made up where the loader found no such file of the font (it loads the regular one)
        paint.typeface = Typeface.create(typeface, (if (style.textAdjustmentModel.isBold.value) Typeface.BOLD else 0) or
            (if (style.textAdjustmentModel.isItalic.value) Typeface.ITALIC else 0))
        paint.textSize = style.textFontSize.value
        paint.textAlign = Paint.Align.CENTER
        paint.color = style.textColorUIModel.color.value.colorHex.toInt()
        paint.alpha = (style.textColorUIModel.alpha.value * 2.55f).toInt().coerceIn(0, 255)
        paint.isUnderlineText = style.textAdjustmentModel.isUnderline.value
    }

    val paddingX: Float = paint.textSize / 4

    val paddingY: Float = paint.textSize / 4

    /** Width (high 32 bits) and height (low 32 bits) of the text, as float bits; set by [measure]. */
    var packedSize: Long = 0L

    fun measure() {
        val width = paint.measureText(draft.textUIModel.text.value)
        val height = paint.fontMetrics.let { it.descent - it.ascent }
        packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        fun draw(canvas: Canvas, renderer: CurvedTextRenderer) {
            val draft = renderer.draft
            val paint = renderer.paint
            val text = draft.textUIModel.text.value
            canvas.save()
            val bounds = canvas.clipBounds
            canvas.translate(draft.offset.value.first + bounds.exactCenterX(), draft.offset.value.second + bounds.exactCenterY())
            canvas.rotate(draft.rotation.value)
            val flip = if (draft.isFlipped.value) -1f else 1f
            canvas.scale(draft.scale.value * flip, draft.scale.value)
            val baseline = -(paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            val curve = draft.textUIModel.textAdjustmentModel.curve.value.coerceIn(-360f, 360f)
            if (curve == 0f) {
                canvas.drawText(text, 0f, baseline, paint)
            } else {
                // The text's width is the arc's length: a circle whose top (or bottom, bent down) is the origin.
                val radius = paint.measureText(text) * 180f / (Math.PI.toFloat() * Math.abs(curve))
                val centerY = if (curve > 0) radius else -radius
                val oval = RectF(-radius, centerY - radius, radius, centerY + radius)
                val path = Path()
                path.addArc(oval, (if (curve > 0) 270f else 90f) - curve / 2, curve)
                canvas.drawTextOnPath(text, path, 0f, baseline, paint)
            }
            canvas.restore()
        }
    }
}
