package model

/** The kind of sound a track carries, for muting. */
enum class TrackType {
    AUDIO,
    VIDEO,
}
