package data

import com.bumptech.glide.d_2

import editor.EditorContext

import i18n.Translations

import model.ConfigHolder
import model.ItemType
import model.LayoutItem
import model.ThemeMode

import kotlin.Pair

import store.BlurStore
import store.ItemStyle

import ui.ColorPalette
import ui.LocalizedStrings
import ui.Palettes
import ui.PlayerConfig

import app.slider.defaults.DisplayUtils
import util.PrefsHolder

object AppDefaults {

    lateinit var sharedState: EditorContext

    var defaultLocale: ColorPalette = Palettes.defaultPalette

    // Strings for the language saved under "Default"; English when none is saved
    var localeConfig: LocalizedStrings

    val widthScale: Double

    val heightScale: Double

    init {
        ConfigHolder.config
        var strings = Translations.english
        val language = PrefsHolder.sharedPreferences.getString("Default", null)
        // An empty value or "English" keeps the English strings, and an unrecognised name also
        // stays English because the when has no else branch.
        if (language != null && language.length != 0 && language != "English") {
            when (language) {
                "Germany" -> strings = Translations.german
                "French" -> strings = Translations.french
                "Mexico" -> strings = Translations.spanish
                "Portugese" -> strings = Translations.portuguese
                "Indonesian" -> strings = Translations.indonesian
            }
        }
        localeConfig = strings
        // Scale factors against a 732 x 360 reference screen
        val screenSize = DisplayUtils.screenSize()
        // On a 1464 x 720 screen both factors are 2.0, and on the reference screen both are 1.0.
        widthScale = screenSize.width / 732.0
        heightScale = screenSize.height / 360.0
    }

    /**
     * Scales by height only: with heightScale 2.0, an input of 10f returns 20f.
     */
    fun scaleDp(value:Float):Float{
        return (value * heightScale).toFloat()
    }

    fun scaleItemSize(item: LayoutItem):Float{
        // A null span counts as zero, and span 3 gives 12 units before scaling.
        return scaleDp((item.span ?: 0) * 4.0f)
    }

    val darkTheme = d_2.b(ThemeMode.Dark)

    val defaultBlurStore = BlurStore()

    val defaultItemStyle = ItemStyle().apply {
        id = "-1"
        type = ItemType.NONE
        aspect = d_2.b(Pair(1, 1))
        offset = d_2.b(Pair(0, 0))
        rotation = d_2.b(0f)
        scale = d_2.b(1f)
    }

    val defaultPlayer = PlayerConfig()

}
