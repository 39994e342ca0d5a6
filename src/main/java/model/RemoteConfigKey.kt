/*
 * Each constant carries its parameter name as a string; @JvmField exposes key as a plain field, so
 * Java code reads it directly instead of through a getter.
 */
package model

/** The Remote Config parameters the app reads, by [key]. */
enum class RemoteConfigKey(@JvmField val key: String) {
    SHOW_WHATS_NEW_POPUP("show_whats_new_popup"),
    SHOW_FORCE_TO_UPDATE("show_force_to_update"),
    FORCE_UPDATE_VERSION_LIMIT("force_update_version_limit"),
    WHATS_NEW_POPUP_FREQUENCY("whats_new_popup_frequency"),
    IN_APP_REVIEW_FREQUENCY("in_app_review_frequency"),
    TOP_DEAL_PRODUCT_ID("top_deal_product_id"),
    PURCHASE_SCREEN_SHOWING_FREQUENCY("purchase_screen_showing_frequency"),
    SHOULD_SHOW_UPCOMING_FEATURES("should_show_upcoming_features"),
    IS_PROCEED_WITH_AD_BUTTON_EXIST_IN_PURCHASE_SCREEN("is_proceed_with_ad_button_exist_in_purchase_screen"),
}
