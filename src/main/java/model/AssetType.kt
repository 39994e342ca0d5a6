package model

/**
 * The server's content types: [id] is the asset_type of the version list, [key] names the stored
 * version and json ("Asset_Version_<key>"), [path] is the type's path on the content server.
 * Login and RELEASE_INFO are endpoints rather than asset lists. Pattern holds the background
 * patterns that the pattern picker lists (StickerViewModel, EditorSuspendLambda kind 20), Filter the
 * filter sheet's groups (FilterViewModel), Transition the transition panel's lists (EditorSuspendLambda kind 7).
 */
enum class AssetType(val id: Int, val key: String, val path: String) {
    Login(0, "login", "login"),
    Sticker(1, "sticker", "stickers"),
    Sound(2, "sound", "sounds"),
    Effect(3, "effect", "effects"),
    Font(4, "font", "fonts"),
    STYLED_TEXT(5, "styled_text", "styled-texts"),
    Pattern(6, "pattern", "patterns"),
    Filter(7, "filter", "filters"),
    Transition(8, "transition", "transitions"),
    RELEASE_INFO(9, "release_info", "release-info"),
}
