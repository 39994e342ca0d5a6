package app.theme

import data.AppDefaults

/** Sizes the picker's search field reads (EditorContext.drawSearchIcon/drawSearchField), as compiled code passes them (a Float, a Dp's value). */
object AppSizes {
    val icon: Float get() = AppDefaults.scaleDp(20.0f)
}

object Corners {
    val regular: Float get() = AppDefaults.scaleDp(8.0f)
}
