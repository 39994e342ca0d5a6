package model

/** The editor actions whose menu entries (app.canvas.MenuItems) take their titles from [label]. */
enum class Permission(val label: String) {
    RECORD_AUDIO("Record Audio"),
    RECOVER_AUDIO("Recover Audio"),
    VOICEOVER("Voiceover"),
    ADD_AUDIO("Add Audio"),
    AUDIO_VOLUME("Volume"),
    DUPLICATE("Duplicate"),
    DELETE("Delete"),
    ADD_STICKER("Add Sticker"),
    ADD_TEXT("Add Text"),
    SPLIT_AUDIO("Split"),
    ADD_SOUND("Add Sound"),
    EXTRACT_AUDIO("Extract Audio"),
    EXTRACT("Extract"),
}
