package org.draranor.cross_promo.helpers

/**
 * Utils.getLogPrefix looks constants up by name, and the store link sends the name as the
 * campaign. Renaming a constant changes both.
 */
enum class CrossPromoType(type: String) {
    CROSS_BANNER_AD("banner"),
    CROSS_NATIVE_AD("native"),
    CROSS_INTERSTITIAL_AD("interstitial"),
    CROSS_REWARDED_AD("rewarded");
}
