package app.config

/** The app's Remote Config settings: its in-app values, which RemoteConfigSetup also registers as the remote defaults. */
class RemoteConfigDefaults {
    @JvmField var showWhatsNewPopup = false
    @JvmField var showForceToUpdate = false
    @JvmField var forceUpdateVersionLimit = -1
    @JvmField var whatsNewPopupFrequency = 3
    @JvmField var inAppReviewFrequency = 1
    @JvmField var topDealProductId = ""
    @JvmField var purchaseScreenShowingFrequency = 1
    @JvmField var shouldShowUpcomingFeatures = true
    @JvmField var isProceedWithAdButtonExistInPurchaseScreen = true

    /** Whether the purchase screen offers "Proceed with Ad". */
    val adsEnabled: Boolean
        get() = isProceedWithAdButtonExistInPurchaseScreen
    /** whatsNewPopupFrequency, as AppStartTracker reads it: every how many app opens the update prompt may show. */
    val showInterval: Int get() = whatsNewPopupFrequency
    /** shouldShowUpcomingFeatures, as the editor tool menu reads it: whether its three shuffled optional tools show (StickerViewModel.loadEditOptions). */
    val randomOptionsEnabled: Boolean get() = shouldShowUpcomingFeatures
    /** shouldShowUpcomingFeatures, as OverlayPresenter reads it: whether the overlay menus add their optional tools. */
    val extraToolsEnabled: Boolean get() = shouldShowUpcomingFeatures
}
