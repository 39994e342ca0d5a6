package uimodel

/** The unlock prompt's choices, by the order cross_promo MultiCaseLambda kind 19 handles them: watch an ad, confirm (state saved), dismiss. */
enum class UnlockOption { WATCH_AD, CONFIRM, DISMISS }
