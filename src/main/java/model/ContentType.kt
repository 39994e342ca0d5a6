package model

/** What the overlay header lists: text items or stickers. */
enum class ContentType {
    TEXT,
    STICKER
}
