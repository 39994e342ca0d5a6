package options

/** The app theme setting: follow the system, or always light or dark. */
enum class AppTheme {
    Auto,
    Light,
    Dark,
}
