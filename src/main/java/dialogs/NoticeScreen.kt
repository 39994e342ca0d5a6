package dialogs

import androidx.compose.runtime.Composable
import app.paywall.PaywallScreen

/** The purchase screen (RootComponent.renderCloseButton): PaywallScreen kind 16; [onClose] leaves it. */
class NoticeScreen(val onClose: () -> Unit) {

    @Composable
    fun Content() {
        PaywallScreen(onClose).drawMainScreen()
    }
}
