package model

/** The overlay panel's mode: text, or any other (stickers). */
enum class EditorMode {
    TEXT,
    STICKER
}
