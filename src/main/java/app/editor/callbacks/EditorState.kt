package app.editor.callbacks

import app.model2.PremiumItemDialogProperty

/**
 * Only the three constructor properties take part in the generated equals and copy.
 */
data class EditorState(
    val shouldShowPurchaseScreen: Boolean,
    val showPremiumItemDialog: Boolean,
    val premiumItemDialogProperty: PremiumItemDialogProperty?
) {

    // editorScreenReady is always false and still takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = shouldShowPurchaseScreen.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + showPremiumItemDialog.hashCode()
        result = 31 * result + (premiumItemDialogProperty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // editorScreenReady is not a property here; it is printed as fixed text.
        return "EditorState(shouldShowPurchaseScreen=$shouldShowPurchaseScreen, editorScreenReady=false, showPremiumItemDialog=$showPremiumItemDialog, premiumItemDialogProperty=$premiumItemDialogProperty)"
    }
}
