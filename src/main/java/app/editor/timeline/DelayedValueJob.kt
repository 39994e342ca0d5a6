package app.editor.timeline

import app.flows.EmitFlows

class DelayedValueJob(val value: Float, val zoom: Int) {

    suspend fun run() {
            // Zoom 0 selects emitZoom; any other value selects emitScroll.
            if (zoom == 0) {
                EmitFlows.emitZoom(value)
            } else {
                EmitFlows.emitScroll(value)
            }
    }
}
