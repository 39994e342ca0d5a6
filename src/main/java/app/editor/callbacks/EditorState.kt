package app.editor.callbacks

import app.model2.PremiumItemDialogProperty
import model.EditorFeature as Feature

/**
 * The root's UI state: the paywall and premium-item dialog flags (ActionHandler), and the
 * progress cover and delete-confirmation dialog (RootComponent). Only the constructor properties
 * take part in the generated equals and copy.
 */
data class EditorState(
    val shouldShowPurchaseScreen: Boolean = false,
    val showPremiumItemDialog: Boolean = false,
    val premiumItemDialogProperty: PremiumItemDialogProperty? = null,
    val isFrozen: Boolean = false,
    val showDialog: Boolean = false,
    val pendingDeleteFeature: Feature? = null,
) {

    /** The item the unlock prompt offers (cross_promo MultiCaseLambda kind 19). */
    val rewardItem: PremiumItemDialogProperty? get() = premiumItemDialogProperty

    companion object {
        /** copy in compiled form, as the unlock prompt's upgrade calls it: the purchase screen and the item dialog flags (mask 10 keeps the rest). */
        fun copyDefault(state: EditorState, showPurchase: Boolean, showItemDialog: Boolean, unused: Any?, mask: Int) =
            state.copy(shouldShowPurchaseScreen = showPurchase, showPremiumItemDialog = showItemDialog)
    }

    // editorScreenReady is always false and still takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = shouldShowPurchaseScreen.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + showPremiumItemDialog.hashCode()
        result = 31 * result + (premiumItemDialogProperty?.hashCode() ?: 0)
        result = 31 * result + isFrozen.hashCode()
        result = 31 * result + showDialog.hashCode()
        result = 31 * result + (pendingDeleteFeature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // editorScreenReady is not a property here; it is printed as fixed text.
        return "EditorState(shouldShowPurchaseScreen=$shouldShowPurchaseScreen, editorScreenReady=false, showPremiumItemDialog=$showPremiumItemDialog, premiumItemDialogProperty=$premiumItemDialogProperty, isFrozen=$isFrozen, showDialog=$showDialog, pendingDeleteFeature=$pendingDeleteFeature)"
    }
}
