package app.billing

/** Where the billing state stands; EditorContext kind 7 starts at Unknown. */
enum class BillingState { Unknown }
