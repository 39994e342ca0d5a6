/*
 * Suspending callback whose kind selects which flow to follow: kind 0 collects toggleFlow, kind 2
 * collects stateFlow using a kind-1 instance as collector, and other kinds collect clickFlow.
 * collectLatest cancels the previous handler when a new value arrives.
 */
package effect

import app.flows.ClickFlows
import app.flows.ToggleFlows
import app.export.TaskCoroutine
import editor.compose.EditorPanelHolder
import handlers.ClickCollector
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.coroutineContext

class EffectCoroutine(
  val kind: Int,
  val host: EditorPanelHolder,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(input: Any?) {
    when (this.kind) {
      0 -> {
        ToggleFlows.toggleFlow.collectLatest(TaskCoroutine(null, host, 26) as suspend (Any?) -> Unit)
      }
      1 -> {
        val state = (input as Number).toInt()
        // Throws if the coroutine was cancelled, so a superseded state value is dropped before the
        // position is changed.
        coroutineContext.ensureActive()
        // state 4 moves the position to the end and stops
        if (state == 4) {
          val viewModel: EditorViewModel2 = host.viewModel as EditorViewModel2
          viewModel.position.set(viewModel.duration.get())
          viewModel.stop()
        }
      }
      2 -> {
        ClickFlows.stateFlow.collectLatest(EffectCoroutine(1, host))
      }
      else -> {
        ClickFlows.clickFlow.collectLatest(ClickCollector(null, host))
      }
    }
  }
}
