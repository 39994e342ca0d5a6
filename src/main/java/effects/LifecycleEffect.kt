package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.core2.EditorContext
import sound.editor.SoundEditorViewModel

/** The sound row's lifecycle (EditorContext.Content, kind 8): its view model observes the screen's lifecycle while the row shows. */
class LifecycleEffect(val kind: Int, val owner: EditorContext, val lifecycleOwner: LifecycleOwner) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val viewModel = owner.model as SoundEditorViewModel
        lifecycleOwner.lifecycle.addObserver(viewModel)
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
}
