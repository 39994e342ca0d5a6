package options

/** Which media the editor's picker lists when it opens. */
enum class MediaFilter {
    ALL,
}
