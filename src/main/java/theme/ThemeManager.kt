package theme

import app.model2.ColorName
import app.model2.LightColorName
import com.arkivanov.decompose.value.MutableValue
import options.AppTheme

/** The app theme setting and the palette chosen from it (RootComponent.renderThemed sets it). */
object ThemeManager {
    val theme = MutableValue(AppTheme.Auto)

    var colors: ColorName = LightColorName
}
