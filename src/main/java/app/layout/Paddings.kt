package app.layout

import data.AppDefaults
import androidx.compose.ui.Modifier
import model.SpacerLevel

/** Paddings of WatermarkPanel's and BackgroundPanel's rows, cards and dialogs: spacingPadding under the names the panels use. */
object Paddings {
    fun padding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = spacingPadding(horizontal, vertical)

    fun symmetric(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = spacingPadding(horizontal, vertical)

    /** Inside the share row's card (about 12 dp). */
    val card: Float
        get() = AppDefaults.scaleDp(12f)
}
