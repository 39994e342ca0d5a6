package model

/**
 * Where shared files go; OTHERS lets the user pick the app. The export screen's share row
 * (BackgroundPanel.showPlatformButtons, as SharePlatform) shows each with its icon and label, TikTOk left out.
 */
enum class ShareType(val icon: String, val label: String) {
    OTHERS("ic_share_more", "More"),
    TikTOk("ic_share_tiktok", "TikTok"),
}
