package app.icons

import androidx.compose.ui.unit.Dp
import model.FontWeights
import theme.AppTheme

/** The icon sizes the picker host's buttons take: 16 and 20, scaled, and the icon model's 24 step. */
object IconSizes {
    val small: Dp
        get() = AppTheme.scaled(16f)

    val medium: Dp
        get() = AppTheme.scaled(20f)

    /** 24, scaled: the picker screen's banner icon. */
    val standard: Dp
        get() = AppTheme.scaled(24f)

    /** The same 24, scaled, as a picker option's icon (WatermarkPanel.pickerOption). */
    val picker: Dp
        get() = standard

    /** As an icon model's size step (24, scaled: ResIds.iconSize), which the check icon takes. */
    val large: FontWeights
        get() = FontWeights.lg

    /** The middle size step, as the audio extraction error dialog's close icon takes it (MultiLambda kind 6). */
    val md: FontWeights
        get() = FontWeights.md
}
