/*
 * A no-argument callback whose action is chosen by id. Id 0 builds a summary from the enabled
 * toggle items plus any free text and reports it. It then resets the watermark panel, clears
 * saving and sets the panel's model to true. Id 1 clears dragging, id 2 unmutes audio, and any
 * other id clears saving.
 */
package app.editor3

import app.analytics.ShareSummaryEvent
import data.AppDefaults
import app.editor.EditorContext
import app.debug.DebugFlags
import app.state.ObservableValue
import model.ToggleItem
import app.editor.overlay.WatermarkPanel

@Suppress("UNCHECKED_CAST")
class ShareSummaryAction(
    private val id: Int,
    private val owner: EditorContext,
) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val event: ShareSummaryEvent
                val local = owner.panel as WatermarkPanel
                val current = local.annotationType as ObservableValue<String>
                // The item whose key equals the locale's otherKey is left out even when it is
                // enabled.
                val selected = (local.colorStore as List<ToggleItem>).filter { element ->
                    element.enabled.value && element.key != AppDefaults.localeConfig.otherKey
                }
                val mutable = selected.map { it.key }.toMutableList()
                // Free text entered by the user is appended after the selected options
                if (current.value.isNotEmpty()) {
                    mutable.add(current.value)
                }
                // For enabled keys A and B with text x, the summary is "A | B | x"; with nothing
                // enabled and no text it is empty.
                val summary = mutable.joinToString(" | ")
                event = ShareSummaryEvent((local.contextProvider as ObservableValue<*>).value, summary)
                DebugFlags.report(event)
                // The reset comes after the event is built, so the report holds the values from
                // before the reset.
                local.resetState()
                (owner.viewModel as EditorViewModel).isSaving.value = false
                (local.model as ObservableValue<Boolean>).setValue(true)
            }
            1 ->     {
                (owner.viewModel as EditorViewModel).isDragging.setValue(false)
            }
            2 -> {
                (owner.viewModel as EditorViewModel).isAudioMuted.setValue(false)
            }
            else -> {
                (owner.viewModel as EditorViewModel).isSaving.value = false
            }
        }
    }
}
