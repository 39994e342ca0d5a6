/*
 * Builds the disposable-effect body for a WatermarkPanel: each kind launches a fixed set of
 * StickerLoadCoroutine collectors on the given ViewModelScope and returns the result that undoes
 * them when the effect leaves composition. Kind 0 starts the single collector that
 * StickerDisposable kind 0 tears down. Kind 1 starts collectors 1 through 5, and any other kind
 * starts 6 through 10.
 */
package app.editor.overlay

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.coroutine.ViewModelScope
import kotlinx.coroutines.launch

class DisposableEffectLambda(val scope: ViewModelScope,val owner: WatermarkPanel, val kind: Int): Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        when(kind){
            0 -> {
                // StickerDisposable kind 0 cancels this list and also the presenter's own job.
                val jobs = listOf(scope.launch(block = StickerLoadCoroutine(0, owner)))
                return StickerDisposable(0, jobs, owner)
            }
            1 -> {
                val jobs = listOf(
                    scope.launch(block = StickerLoadCoroutine(1, owner)),
                    scope.launch(block = StickerLoadCoroutine(2, owner)),
                    scope.launch(block = StickerLoadCoroutine(3, owner)),
                    scope.launch(block = StickerLoadCoroutine(4, owner)),
                    scope.launch(block = StickerLoadCoroutine(5, owner))
                )
                return JobsDisposable(jobs, 0)
            }
            else -> {
                val jobs = listOf(
                    scope.launch(block = StickerLoadCoroutine(6, owner)),
                    scope.launch(block = StickerLoadCoroutine(7, owner)),
                    scope.launch(block = StickerLoadCoroutine(8, owner)),
                    scope.launch(block = StickerLoadCoroutine(9, owner)),
                    scope.launch(block = StickerLoadCoroutine(10, owner))
                )
                return JobsDisposable(jobs, 1)
            }
        }

    }

}
