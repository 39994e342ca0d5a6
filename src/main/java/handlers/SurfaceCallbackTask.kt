package handlers

import com.draranor.iPlayer.listeners.NativeListener
import effect.EditorViewModel2
import kotlinx.coroutines.CoroutineScope

/** The effect preview's player listener registration before its load (effect.FontLoader, kind 19). */
class SurfaceCallbackTask(val surface: EditorViewModel2.Surface, val listener: NativeListener, @Suppress("UNUSED_PARAMETER") completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = surface.host.nativeLib.setListener(listener)
}
