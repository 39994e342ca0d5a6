package model

/** What the rating prompt asks for: nothing, or rating the app on the Play Store. */
enum class RatingAction {
    None,
    PlayStoreRateUs,
}
