package app.effect

import androidx.compose.runtime.DisposableEffectResult

/** What the outputs list's reload effect leaves to run on leaving (OutputFileEffects kind 0): nothing, the reload needs no cleanup. */
class DisposableResult(@Suppress("UNUSED_PARAMETER") kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
