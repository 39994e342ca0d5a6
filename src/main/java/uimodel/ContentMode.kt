package uimodel

/** A dialog's answer as cross_promo MultiCaseLambda kind 6 takes it: CLOSE closes, any other falls back (its name is told nowhere). */
enum class ContentMode { CLOSE, CONFIRM }
