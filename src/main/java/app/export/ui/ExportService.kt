package app.export.ui

/** What TaskCoroutine kinds 2 and 3 start before their load and stop after it: whether a load runs. */
object ExportService {
    var running = false

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }
}
