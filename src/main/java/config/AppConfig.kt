package config

/** The app's settings, which the device-info calls touch first. */
enum class AppConfig {
    SETTINGS
}
