package res

import app.model2.ColorName
import app.model2.StringBundle
import data.AppDefaults

/** The strings and palette in force (data.AppDefaults') under the names the background panel's parts read them by. */
object AppResources {
    val labels: StringBundle
        get() = AppDefaults.strings

    val colors: ColorName
        get() = AppDefaults.colors

    /** The editor's default panel (the main tools, ALL), which the background view's back returns to (BackgroundActions 7/8). */
    val defaultPanel: model.EditorFeature
        get() = model.EditorFeature.ALL
}
