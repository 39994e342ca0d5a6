/*
 * Binds a MediaModel into a tile. bind copies the styling arguments into fields and turns the
 * model's duration and byte size into short strings. It then dispatches on the media type's
 * ordinal to a grid row, a title label, a compact size-only box or nothing. The render functions
 * read only these fields, so they show the last bound values. Called before any bind, both texts
 * are null and no duration, dot or size label appears. Size visibility is decided in
 * shouldShowSize, which the size label and the separator dot both consult.
 */
package app.media2

import F.k
import Zb.j
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens.Dimens
import app.ui5.UiComponents
import media.LayoutMode
import model.MediaType
import metrics.ScreenMetrics
import model.MediaModel
import sizes.TileSizes
import theme.AppColors
import typography.TileTypography

class MediaTileView {
    private var tint: Color = AppColors.scheme.tileContent
    private var painter: Arrangement.Horizontal = k.a
    private var modifier: Modifier = androidx.compose.foundation.layout.a_2.m(
        androidx.compose.foundation.layout.c_2.p(Modifier, null, 3),
        Dimens.tilePadding
    )
    private var layoutMode: LayoutMode = LayoutMode.GRID4x4
    private var isChecked: Boolean = false
    private val textMeasurer = UiComponents(0)

    /**
     * Derived in bind; null when the model lacks the value, which hides the matching label.
     */
    private var sizeText: String? = null
    private var durationText: String? = null
    private var mediaType: MediaType? = null

    @Composable
    fun bind(
        mediaModel: MediaModel,
        tint: Color = AppColors.scheme.tileContent,
        painter: Arrangement.Horizontal = k.a,
        modifier: Modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.c_2.p(Modifier, null, 3),
            Dimens.tilePadding
        ),
        layoutMode: LayoutMode = LayoutMode.GRID4x4,
        isChecked: Boolean = false,
    ) {
        this.isChecked = isChecked
        this.tint = tint
        this.painter = painter
        this.modifier = modifier
        this.layoutMode = layoutMode

        // Kept for the audio zero-size rule in shouldShowSize.
        mediaType = mediaModel.type

        // "h:mm:ss" when there are hours, otherwise "mm:ss"
        durationText =
            mediaModel.durationMs?.let { millis ->
                val totalSeconds = millis / 1000
                // Example: 3_725_000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, and the
                // three-part form is used; integer division drops leftover milliseconds.
                val hours = totalSeconds / 3600
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                val minutesText = j.H0(2, minutes.toString())
                val secondsText = j.H0(2, seconds.toString())
                if (hours > 0L) "$hours:$minutesText:$secondsText" else "$minutesText:$secondsText"
            }

        // Decimal units (1000), one truncated fractional digit
        sizeText = mediaModel.sizeBytes?.let { bytes ->
            val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
            if (bytes < 1000L) {
                "${bytes}B"
            } else {
                // Example: 1_234_567 bytes divides twice to 1.234567 with unitIndex 2, so whole is
                // 1, tenths is 2 and the text is 1.2MB; 999_950 gives 999.9KB because tenths are
                // truncated, not rounded.
                var value = bytes.toDouble()
                var unitIndex = 0
                // unitIndex stops at 5, so sizes of 1000 PB and more stay in PB with a whole part
                // above 999.
                while (value >= 1000.0 && unitIndex < 5) {
                    value /= 1000
                    unitIndex++
                }
                val whole = value.toInt()
                val tenths = ((value - whole) * 10).toInt()
                (if (tenths == 0) whole.toString() else "$whole.$tenths") + units[unitIndex]
            }
        }

        // Runs after every field is set, since each render path reads those fields.
        renderByType(mediaModel)
    }

    @Composable
    private fun renderByType(mediaModel: MediaModel) {
        // Branches on ordinal position rather than named constants, so reordering MediaType
        // changes which layout each type gets.
        when (mediaModel.type.ordinal) {
            0 -> renderCard()
            1 -> renderLayout(mediaModel)
            2 -> renderSizeLayout()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    private fun renderLayout(mediaModel: MediaModel) {
        // Only GRID4x4 gets the duration and size row; any other mode shows the model's title
        // instead.
        when (layoutMode) {
            LayoutMode.GRID4x4 -> renderGridContent()
            else -> renderText(mediaModel.title)
        }
    }

    @Composable
    fun renderGridContent() {
        // Children are duration, separator dot, size; each one decides on its own whether it
        // appears.
        Row(
            modifier = modifier,
            horizontalArrangement = painter,
            verticalAlignment = r0.c_2.B
        ) {
            renderDuration(durationText)
            renderProgress()
            renderSize(sizeText)
        }
    }

    @Composable
    fun renderCompact() {
        Box(modifier = modifier, contentAlignment = r0.c_2.r) {
            renderSize(sizeText)
        }
    }

    @Composable
    fun renderCard() {
        renderGridContent()
    }

    @Composable
    private fun renderSizeLayout() {
        // Outside GRID4x4 nothing is emitted for this type.
        when (layoutMode) {
            LayoutMode.GRID4x4 -> renderCompact()
            else -> {}
        }
    }

    /**
     * Size is hidden when the tile is checked, when no size text exists, or for audio whose size
     * formatted to 0B, which only a zero-byte size produces.
     */
    private fun shouldShowSize(): Boolean {
        if (isChecked) return false
        if (sizeText.isNullOrEmpty()) return false
        if (mediaType == MediaType.AUDIO && sizeText == "0B") return false

        return true
    }

    // Dot separator between duration and size
    @Composable
    private fun renderProgress() {
        // The dot and its spacers appear only when both neighbours show, so a lone duration or
        // size has no stray separator.
        if (shouldShowSize() && !durationText.isNullOrEmpty()) {
            androidx.compose.foundation.layout.Spacer(androidx.compose.foundation.layout.c_2.m(Modifier, Dimens.dotSpacing))
            Box(
                modifier = androidx.compose.foundation.layout.c_2.e(Modifier, TileSizes.dot),
                contentAlignment = r0.c_2.v
            ) {
                textMeasurer.Dot(
                    L.f_2.a,
                    minOf(ScreenMetrics.width, ScreenMetrics.height) * 4f,
                    tint
                )
            }
            androidx.compose.foundation.layout.Spacer(androidx.compose.foundation.layout.c_2.m(Modifier, Dimens.dotSpacing))
        }
    }

    @Composable
    private fun renderDuration(text: String?) {
        // Tests the stored durationText, not the text argument; renderGridContent passes that same
        // field, so both agree.
        if (!durationText.isNullOrEmpty()) {
            renderText(text)
        }
    }

    @Composable
    private fun renderSize(text: String?) {
        if (shouldShowSize()) {
            renderText(text)
        }
    }

    @Composable
    private fun renderText(text: String?, modifier: Modifier = Modifier) {
        // Every label shares the bound tint and TileTypography.label; the modifier parameter
        // defaults to a bare Modifier, not the tile's stored modifier.
        textMeasurer.Label(
            text,
            TileTypography.label,
            tint,
            modifier = modifier,
        )
    }
}
