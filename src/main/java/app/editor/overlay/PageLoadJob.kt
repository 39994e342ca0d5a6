package app.editor.overlay

import app.flows.TextFlows
import cc.e0_2

suspend fun runPageLoadJob(name: String, scope: e0_2) {
    try {
        TextFlows.emitText(name)
    } finally {
        // Called even if emitText throws or is cancelled while suspended.
        scope.i(null)
    }
}
