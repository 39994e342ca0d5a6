package design

/** The icons of the outputs list's top bar and action row (BackgroundPanel.showHeader, renderActions), by drawable name. */
enum class AppIcon(val iconName: String) {
    NAVIGATION("ic_back"),
    ACTION("ic_action"),
    SHARE("ic_share"),
    DELETE("ic_delete"),
}
