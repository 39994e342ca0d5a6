package model

/**
 * The editor's option menu entries, in the order EditorOptionHandler kind 2 takes them: the first
 * opens the noise reducer app (as the tool menu's enhance-voice entry does), each closes the menu.
 */
enum class EditorOption {
    ENHANCE_VOICE,
    CAPTIONS,
    OVERLAY
}
