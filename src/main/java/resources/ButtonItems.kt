package resources

import items.ButtonItem

/** The buttons PaywallScreen kind 12 lists. */
object ButtonItems {
    fun topItem() = ButtonItem.TOP
    fun middleItem() = ButtonItem.MIDDLE
    fun bottomItem() = ButtonItem.BOTTOM
}
