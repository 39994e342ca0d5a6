package app.editor.callbacks

/**
 * Suspending action that delegates to the root interface.
 */
class SuspendActionHandler(
    private val state: RootComponent,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        // Every kind, including 0, calls AccessAudioFiles and returns its result.
        0 -> state.rootInterface.AccessAudioFiles()
        else -> state.rootInterface.AccessAudioFiles()
    }
}
