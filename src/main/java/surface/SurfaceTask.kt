package surface

import effect.EditorViewModel2
import kotlinx.coroutines.CoroutineScope

/** The effect preview's surface set-up before its load (effect.FontLoader, kind 0): the player draws at the surface's size. */
class SurfaceTask(val surface: EditorViewModel2.Surface, @Suppress("UNUSED_PARAMETER") completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = surface.host.nativeLib.setScreenDimensions(surface.width, surface.height)
}
