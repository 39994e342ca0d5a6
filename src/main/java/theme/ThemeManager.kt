package theme

import app.model2.ColorName
import app.model2.LightColorName
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.arkivanov.decompose.value.MutableValue
import options.AppTheme

/** The app theme setting and the palette chosen from it (RootComponent.renderThemed sets it). */
object ThemeManager {
    val theme = MutableValue(AppTheme.Auto)

    /** Snapshot state, so that a screen already shown follows a change of the setting. */
    var colors: ColorName by mutableStateOf(LightColorName)
}
