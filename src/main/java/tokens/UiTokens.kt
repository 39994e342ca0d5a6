package tokens

import app.model2.ColorName
import data.AppDefaults
import model.SpacerLevel

/** The palette in force and scaled sizes as compiled-form code takes them (a Float): AppDefaults'. */
object UiTokens {
    val colors: ColorName get() = AppDefaults.colors

    fun dp(value: Float): Float = AppDefaults.scaleDp(value)

    fun spacing(level: SpacerLevel): Float = AppDefaults.spacing(level)
}
