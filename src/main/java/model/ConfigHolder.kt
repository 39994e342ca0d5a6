package model

/**
 * AppDefaults reads `ConfigHolder.config` once as it starts, for the read alone; no caller shows
 * what the config holds or which holder of the app this is, so it holds nothing yet.
 */
object ConfigHolder {
    val config: Any? = null
}
