package model

/** Menu actions on a clip or an audio track, with the label that their menu entries show (app.canvas.MenuItems). */
enum class Permission(val label: String) {
    RECORD_AUDIO("Record"),
    RECOVER_AUDIO("Recover Audio"),
    VOICEOVER("Voiceover"),
    ADD_AUDIO("Add Audio"),
    AUDIO_VOLUME("Volume"),
    DUPLICATE("Duplicate"),
    DELETE("Delete"),
    ADD_STICKER("Sticker"),
    ADD_TEXT("Text"),
    SPLIT_AUDIO("Split"),
    ADD_SOUND("Sound"),
    EXTRACT_AUDIO("Extract Audio"),
    EXTRACT("Extract"),
}
