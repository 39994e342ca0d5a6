package app.media.effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A picker row's effect (ContentLambdaDispatcher kind 5): the scope its file loads in is cancelled when the row leaves. */
class ScopeDisposer(private val scope: CoroutineScope, @Suppress("unused") private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult = effectScope.onDispose { scope.cancel() }
}
