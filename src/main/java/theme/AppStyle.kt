package theme

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import app.locale2.AppStrings
import app.model2.ColorName
import app.model2.StringBundle

/** The palette of the running theme (RootComponent.renderThemed puts it in ThemeManager). */
val defaultLocale: ColorName
    get() = ThemeManager.colors

/** The UI strings of the language saved in the settings; English until one is chosen. */
var localeConfig: StringBundle = AppStrings.englishStrings

/**
 * The strings for a saved language name. An empty value, "English" or a name not listed here keeps
 * English.
 */
fun stringsFor(language: String?): StringBundle = when (language) {
    "Germany" -> AppStrings.germanStrings
    "French" -> AppStrings.frenchStrings
    "Mexico" -> AppStrings.spanishStrings
    "Portugese" -> AppStrings.portugueseStrings
    "Indonesian" -> AppStrings.indonesianStrings
    else -> AppStrings.englishStrings
}

/** Screen height in dp against the 732 dp reference the layouts were drawn for (data.AppDefaults'). */
val heightScale: Double
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (metrics.heightPixels / metrics.density).toInt() / 732.0
    }

/** A layout size from the 732 dp reference, scaled to this screen's height: 10 at scale 2.0 is 20 dp. */
fun scaleDp(value: Float): Dp = Dp((value * heightScale).toFloat())

/** The palette's accent colour, packed, for Java callers (app.canvas.TextStyles), which cannot take a Color. */
val accentColorValue: Long
    get() = defaultLocale.accentColor.value.toLong()
