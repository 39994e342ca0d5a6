package catalog

/** The background panel's icons by name: its rows' options and its header. */
object AppIcons {
    val none = "ic_bg_none"
    val blur = "ic_bg_blur"
    val pattern = "ic_bg_pattern"
    val color = "ic_bg_color"
    val image = "ic_bg_image"
    val header = "ic_bg_header"
}
