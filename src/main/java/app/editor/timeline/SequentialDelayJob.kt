package app.editor.timeline

import app.flows.EmitFlows

class SequentialDelayJob(val firstValue: Float, val secondValue: Float) {

    suspend fun run() {
      // Zoom is emitted before scroll, and scroll waits until the zoom emit returns.
      EmitFlows.emitZoom(firstValue)
      EmitFlows.emitScroll(secondValue)
    }
}
