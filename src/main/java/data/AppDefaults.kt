package data

import com.bumptech.glide.d_2

import editor.EditorContext

import app.locale2.AppStrings

import model.ConfigHolder
import model.StickerType as ItemType
import model.SpacerLevel
import options.AppTheme as ThemeMode

import kotlin.Pair

import app.draft2.DefaultDraftModel as BlurStore
import app.draft2.DefaultOverlayModel as ItemStyle

import app.model2.ColorName as ColorPalette
import app.model2.StringBundle as LocalizedStrings
import theme.ThemeManager
import app.model2.FileConfigModel as PlayerConfig

import app.slider.defaults.DisplayUtils
import presets.EffectPresets
import com.draranor.video_editor.R
import app.slider.defaults.MediaFileManager as PrefsHolder

object AppDefaults {

    lateinit var sharedState: EditorContext

    /** sharedState's text overlay view, once MainActivity has made it. */
    val overlayView: app.editor.overlay.StickerView? get() = if (::sharedState.isInitialized) sharedState.stickerView as app.editor.overlay.StickerView else null

    var defaultLocale: ColorPalette by ThemeManager::colors

    // Strings for the language saved under "Default"; English when none is saved
    @JvmField var localeConfig: LocalizedStrings

    val widthScale: Double

    val heightScale: Double

    init {
        ConfigHolder.config
        var strings = AppStrings.englishStrings
        val language = PrefsHolder.sharedPreferences.getString("Default", null)
        // An empty value or "English" keeps the English strings, and an unrecognised name also
        // stays English because the when has no else branch.
        if (language != null && language.length != 0 && language != "English") {
            when (language) {
                "Germany" -> strings = AppStrings.germanStrings
                "French" -> strings = AppStrings.frenchStrings
                "Mexico" -> strings = AppStrings.spanishStrings
                "Portugese" -> strings = AppStrings.portugueseStrings
                "Indonesian" -> strings = AppStrings.indonesianStrings
            }
        }
        localeConfig = strings
        // Scale factors against a 732 x 360 (height x width, as ScreenDimension orders them) reference screen
        val screenSize = DisplayUtils.screenSize()
        // On a 1464 x 720 screen both factors are 2.0, and on the reference screen both are 1.0.
        widthScale = screenSize.width / 360.0
        heightScale = screenSize.height / 732.0
    }

    /**
     * Scales by height only: with heightScale 2.0, an input of 10f returns 20f.
     */
    fun scaleDp(value:Float):Float{
        return (value * heightScale).toFloat()
    }

    fun scaleItemSize(item: SpacerLevel):Float{
        // A level of 3 units gives 12 before scaling.
        return scaleDp(item.units * 4.0f)
    }

    val darkTheme = d_2.b(ThemeMode.Dark)

    @JvmField val defaultBlurStore = BlurStore()

    /** The crop sheet's surface (PlayerSurface's crop constructor) that its untouched check (EditorTaskLambda 10) reads; nothing sets it yet. */
    @JvmField var cropData: Any? = null

    /** The effect a track with no effect picked has (EffectSelectionViewModel): the empty NONE preset. */
    val defaultEffect get() = EffectPresets.none

    val defaultItemStyle = ItemStyle(
        uuid = "-1",
        type = ItemType.NONE,
        size = d_2.b(Pair(1, 1)),
        offset = d_2.b(Pair(0, 0)),
        rotation = d_2.b(0f),
        scale = d_2.b(1f),
    )

    // The file config that stands for "no clip selected" (the timeline compares the selection with it).
    @JvmField val defaultPlayer = PlayerConfig()

    /** defaultPlayer under the names the timeline view model, the editor and the sticker panel read it by. */
    val DEFAULT_FILE_CONFIG: PlayerConfig get() = defaultPlayer
    val DEFAULT: PlayerConfig get() = defaultPlayer
    val defaultConfig: PlayerConfig get() = defaultPlayer

    /** The track that stands for "no track" (the timeline's hovered and active feature start at it). */
    val DEFAULT_TRACK: BlurStore get() = defaultBlurStore
    /** The same, as the overlay and audio menus select it to clear the selection (EditorActionLambda). */
    val noSelection: BlurStore get() = defaultBlurStore
    /** The same, as the timeline's selected sound item holds it when no sound is selected (EditorContext.seekRange). */
    val emptySound: BlurStore get() = defaultBlurStore

    /** What the editor's manager answers for a clip without the process asked for (getProcess: its empty track). */
    val emptyProcess: PlayerConfig get() = app.session.EditorSession.emptyFileConfig

    /** The notice a feature screen gives when the selected clip has nothing for it to edit. */
    val selectTrackNotice: String get() = "Select a clip first"

    // What the screens read here besides the above: sizes as the compiled-form code takes them (a
    // Float, which is what a Dp is in compiled code), the palette and strings in force, the support
    // dialog's icons and the draft menu's options.

    fun scaled(value: Float): Float = scaleDp(value)

    fun scaledDp(value: Float): Float = scaleDp(value)

    fun scale(value: Float): Float = scaleDp(value)

    /** A plain size in dp, unscaled (as theme.AppTheme.dp), as the compiled-form code takes it. */
    fun dp(value: Float): Float = value

    /** A spacing step, scaled like any other size: SPACER_LEV_12 is scaleDp(12f). */
    fun spacing(level: SpacerLevel): Float = scaleDp(level.units.toFloat())

    /** A spacer's height for [level] (spacing), as the processing-progress screen sizes its spacers. */
    fun spacerSize(level: SpacerLevel): Float = spacing(level)

    val colors: ColorPalette
        get() = defaultLocale

    val palette: ColorPalette
        get() = defaultLocale

    /** The palette in force under the name WatermarkPanel's panels read it by (ScreenDefaults.scale). */
    val scale: ColorPalette
        get() = defaultLocale

    val strings: LocalizedStrings
        get() = localeConfig

    /** The palette in force, as the time-label buttons (ComposeContentLambda 15, as app.dimens.Dimens) read their colour. */
    val defaults: ColorPalette
        get() = defaultLocale

    val icons = SupportIcons()

    // The editor menu entries' titles that follow the language in force (app.canvas.MenuItems).
    val clipTool: String get() = localeConfig.ratio
    val inactiveTool: String get() = localeConfig.background
    val clipSetting: String get() = localeConfig.split
    val clipProperty: String get() = localeConfig.speed
    val clipControl: String get() = localeConfig.volume
    val inactiveOption: String get() = localeConfig.trim
    val inactiveFeature: String get() = localeConfig.cut
    val inactiveMode: String get() = localeConfig.mirror
    val clipAdjustment: String get() = localeConfig.transform
    val audioOptions: String get() = localeConfig.audio
    val editLabel: String get() = localeConfig.edit

    val menuOptions = DraftMenuOptions()

    val presets = StatusPresets()

    /** The support dialog's icons (placeholder drawables), as drawable ids written as strings. */
    class SupportIcons {
        val whatsAppIcon: String = R.drawable.ic_whatsapp.toString()
        val messengerIcon: String = R.drawable.ic_messenger.toString()
        val emailIcon: String = R.drawable.ic_email.toString()
    }

    /** The status screen's presets (BackgroundPanel.content): its items are disabled while its status is this one (none set: no status). */
    class StatusPresets {
        val disabledValue: Any? = null
    }

    /** A draft card's menu: the options it lists and that its handler tells apart by text. */
    class DraftMenuOptions {
        val rename: String
            get() = localeConfig.renameLabel
        val duplicate: String
            get() = localeConfig.duplicateLabel
        val delete: String
            get() = localeConfig.deleteLabel
    }

}
