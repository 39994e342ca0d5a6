package items

/** One of the three buttons PaywallScreen kind 12 lists, top to bottom. */
enum class ButtonItem { TOP, MIDDLE, BOTTOM }
