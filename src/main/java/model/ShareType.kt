package model

/**
 * Where shared files go; OTHERS lets the user pick the app. The export screen's share row
 * (BackgroundPanel.showPlatformButtons, as SharePlatform) shows each with its icon (a drawable id, as the
 * icon rows read it) and label, TikTOk left out.
 */
enum class ShareType(drawable: Int, val label: String) {
    OTHERS(android.R.drawable.ic_menu_share, "More"),
    TikTOk(android.R.drawable.ic_menu_send, "TikTok");

    val icon: String = drawable.toString()
}
