// Stands in for kotlinx.coroutines' StateFlowImpl as the first commit names it (app.watermark.WatermarkDraftModel):
// update(expected, value) is its updateState, which MutableStateFlow's value setter runs with expected null
// (EditorActionLambda kind 21 sets the export dialog's output type flow).
package app.watermark

import kotlinx.coroutines.flow.MutableStateFlow

typealias WatermarkDraftModel = MutableStateFlow<Any?>

@Suppress("UNUSED_PARAMETER")
fun MutableStateFlow<Any?>.update(expected: Any?, value: Any?) {
    this.value = value
}
