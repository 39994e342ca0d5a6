package session

/** What ExportContinuation kind 28 reads of the effect picker (app.video.EffectSelectionViewModel): the list its reload submits. */
interface SessionState {
    val pendingItems: Any?
}
