package org.draranor.cross_promo.model

/**
 * One promoted app, as read by Gson from cross_data.json (CrossPromoManager). Field names are the
 * JSON keys. priority is how many times the product enters the weighted list.
 */
data class CrossPromoProduct(
    val name: String = "",
    val short_des: String = "",
    val long_des: String = "",
    val rating: Double = 0.0,
    val reviews: String = "",
    val total_downloads: String = "",
    val pkg_name: String = "",
    val priority: Int = 0,
    val icon: String? = null,
    val banner4x5: String? = null,
    val banner1x1: String? = null,
    val banner16x9: String? = null,
    val banner9x16: String? = null,
)
