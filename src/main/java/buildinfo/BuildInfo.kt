package buildinfo

/** The build's type; this app ships the release build. */
enum class BuildType {
    DEBUG,
    RELEASE
}

/** The build's product flavours; the app has the one default flavour. */
enum class Flavor {
    DEFAULT
}
