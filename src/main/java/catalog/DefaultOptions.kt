package catalog

import data.AppDefaults
import options.OptionModel

/** The background panel's colour and image options, the first (selected) and last of its feature row. */
object DefaultOptions {
    fun color(): OptionModel = OptionModel(AppDefaults.strings.color, true, AppIcons.color, false)

    fun image(): OptionModel = OptionModel(AppDefaults.strings.image, false, AppIcons.image, false)
}
