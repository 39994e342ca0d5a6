package app.model

/** The status screen's state (BackgroundPanel.content reads its status against the disabled value). */
interface StatusInfo {
    fun status(): Any?
}
