package app.ui.spacing

import data.AppDefaults
import model.SpacerLevel

/**
 * The spacing steps and paddings WatermarkPanel's picker rows read: the steps are model.SpacerLevel's;
 * the paddings are sizes scaled from the 360 dp reference (data.AppDefaults.scaleDp).
 */
object Spacing {
    val SPACER_LEV_0: SpacerLevel = SpacerLevel.SPACER_LEV_0
    val SPACER_LEV_2: SpacerLevel = SpacerLevel.SPACER_LEV_2
    val SPACER_LEV_3: SpacerLevel = SpacerLevel.SPACER_LEV_3
    val SPACER_LEV_4: SpacerLevel = SpacerLevel.SPACER_LEV_4

    /** Around a media type's icon (about 8 dp). */
    val iconPadding: Float
        get() = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_4)

    /** Between the camera/canvas option's icon and its label. */
    val gap: Float
        get() = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_2)

    /** Inside the camera/canvas option's tile. */
    val contentPadding: Float
        get() = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_4)
}
