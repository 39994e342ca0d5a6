package model

/** What the user picked in the premium-feature dialog. */
enum class PaywallOption {
    ShowAd,
    SeeAllPackages,
    Close
}
