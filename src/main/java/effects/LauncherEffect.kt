package effects

import kotlinx.coroutines.CoroutineScope

/**
 * The launch effects of MediaHelper's permission request (kind 6: the permissions it still needs)
 * and system picker (kind 11: the MIME types): each launches its launcher with its input once the
 * effect runs.
 */
class LauncherEffect(
    private val launcher: d.h_2,
    private val input: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6, 11 -> launcher.launch(input)
        }
    }
}
