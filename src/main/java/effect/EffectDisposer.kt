/*
 * DisposableEffect body that launches EffectCoroutine collectors in the given scope and returns a
 * ListenerCloser holding their jobs. Kind 0 starts the stateFlow and clickFlow collectors, while
 * other kinds start the toggleFlow collector.
 */
package effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.editor.overlay.ListenerCloser
import editor.compose.EditorPanelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EffectDisposer(
  val scope: CoroutineScope,
  val host: EditorPanelHolder,
  val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

  override fun invoke(`$this$DisposableEffect`: DisposableEffectScope): DisposableEffectResult {
    if (kind != 0) {
      return ListenerCloser(listOf(scope.launch(block = EffectCoroutine(0, host))), 14)
    } else {
      // Both jobs go into one list, so the single returned result refers to them together.
      return ListenerCloser(
        listOf(
          scope.launch(block = EffectCoroutine(2, host)),
          scope.launch(block = EffectCoroutine(3, host))
        ),
        15
      )
    }
  }
}
