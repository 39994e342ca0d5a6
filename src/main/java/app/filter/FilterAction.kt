package app.filter

/**
 * One entry of an editor menu or toolbar (app.canvas.MenuItems builds them): its title, the icon
 * asset it shows, whether it can be used, and whether it is the checked one.
 */
class FilterAction(
    val title: String,
    isEnabled: Boolean,
    val imageRef: String,
    checked: Boolean
) {
    /** An inactive entry is shown but only reacts where the list allows selection anyway. */
    @JvmField
    var active: Boolean = isEnabled

    @JvmField
    var checked: Boolean = checked

    /** The title, as the kit's item rows (ComposeComponents.itemList: the overlay panel's buttons) show an entry. */
    override fun toString() = title

    /** What the menu actions tell entries apart by: the title. */
    val id: String
        get() = title

    /** The title, under the names the overlay and audio menus (EditorActionLambda) and the filter sheet's toolbar read. */
    val name: String
        get() = title

    /** The title, under the name the overlay tap (OverlayPositionTask) compares with the open menu's feature. */
    val featureName: String
        get() = title

    /** imageRef, as the filter rows (ContentLambdaDispatcher kinds 0, 11) name their icon. */
    val iconName: String
        get() = imageRef
    val key: String
        get() = title

    /** imageRef, under the name the text toolbar's tiles read (LazyItemRenderer kind 8). */
    val icon: String
        get() = imageRef

    /** active, under the name the editor tool menu reads and writes (StickerViewModel.loadEditOptions). */
    var isEnabled: Boolean by ::active

    /** A copy whose flags the tool menu may change without touching the shared entry. */
    fun copy(): FilterAction = FilterAction(title, active, imageRef, checked)
}
