package app.navigation

/** The navigation that WatermarkPanel's recording screen goes back through. */
interface Navigator {
    fun navigateBack()
}
