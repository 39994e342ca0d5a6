/*
 * Each run flips the shared ToggleFlows.isFromButton flag. It then emits the stored
 * purchase-screen flag, paired with the flipped value, on resultFlow.
 */
package app.editor.callbacks

import app.flows.ToggleFlows
import kotlinx.coroutines.CoroutineScope

class PurchaseStateCollector(
    showPurchaseScreen: Boolean,
) : suspend (CoroutineScope) -> Unit {

    val showPurchaseScreen: Boolean

    init {
        this.showPurchaseScreen = showPurchaseScreen
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        ToggleFlows.isFromButton = !ToggleFlows.isFromButton
        ToggleFlows.resultFlow.emit(Pair(showPurchaseScreen, ToggleFlows.isFromButton))
    }
}
