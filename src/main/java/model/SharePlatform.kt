package model

/** Where the support dialog sends the user: nothing chosen yet, WhatsApp, Messenger or email. */
enum class SharePlatform {
    None,
    WhatsApp,
    Messenger,
    Email,
}
