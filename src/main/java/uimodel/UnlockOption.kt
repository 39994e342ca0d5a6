package uimodel

/** The unlock prompt's choices, by the order cross_promo MultiCaseLambda kind 19 handles them: watch an ad, upgrade (the purchase screen), dismiss. */
enum class UnlockOption { WATCH_AD, UPGRADE, DISMISS }
