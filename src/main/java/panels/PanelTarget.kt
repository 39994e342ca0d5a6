package panels

/** Where a panel's confirm switches to when it does not close (cross_promo MultiCaseLambda kind 6); no other target is named. */
enum class PanelTarget { FALLBACK }
