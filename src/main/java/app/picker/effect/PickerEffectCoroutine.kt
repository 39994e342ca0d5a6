/*
 * Collects one flow chosen by kind and runs a PickerLoadCoroutine of the same kind for each
 * emitted value. Kinds 0 to 3 read a TextFlows flow, and any other kind, including negative ones,
 * reads FlagFlows.flagFlow.
 */
package app.picker.effect

import app.editor.overlay.WatermarkPanel
import app.flows.FlagFlows
import app.flows.TextFlows
import kotlinx.coroutines.flow.collectLatest

class PickerEffectCoroutine(private val kind: Int, private val state: WatermarkPanel) {
    suspend fun run() = when (kind) {
        // collectLatest cancels a handler that is still running when a newer value arrives.
        0 -> TextFlows.subtitleFlow.collectLatest { PickerLoadCoroutine(0, state)(it) }
        1 -> TextFlows.labelFlow.collectLatest { PickerLoadCoroutine(1, state)(it) }
        2 -> TextFlows.hintFlow.collectLatest { PickerLoadCoroutine(2, state)(it) }
        3 -> TextFlows.messageFlow.collectLatest { PickerLoadCoroutine(3, state)(it) }
        else -> FlagFlows.flagFlow.collectLatest { PickerLoadCoroutine(4, state)(it) }
    }
}
