package media

/** One entry of a preset media list, with its info (its media type, such as "Video"). */
interface MediaEntry {
    val info: MediaEntryInfo
}

interface MediaEntryInfo {
    val mediaType: String?
}
