package style

/** A display mode that MediaHelper.modeOf looks up by ordinal; NORMAL is what an unknown ordinal gives (the only entry it names). */
enum class DisplayMode {
    NORMAL,
}
