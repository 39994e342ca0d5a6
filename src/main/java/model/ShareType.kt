package model

/** Where shared files go; OTHERS lets the user pick the app. */
enum class ShareType {
    OTHERS,
}
