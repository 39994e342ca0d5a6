@file:Suppress("UNUSED_PARAMETER")
package app.effects

import app.editor.overlay.WatermarkPanel

/**
 * The voice-over's effect keyed on the microphone permission's status (WatermarkPanel kind 26, a
 * suspend block LaunchedEffect runs): no caller shows its body, so it does no work (rule 3).
 */
class StatusEffect(owner: WatermarkPanel, permissionState: Any?, completion: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
