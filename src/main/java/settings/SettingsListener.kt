package settings

/** The settings search's listener: the screen whose toolbar, panel and actions it resets. */
interface SettingsListener {
    val screen: SettingsScreen
}

interface SettingsScreen {
    val toolbar: Any?
    val panel: Any?
    val actions: Any?
}

/** The settings screen's controller, cleared when the search closes (DispatchCallable kind 20). */
interface SettingsController {
    fun clear()
}
