package dialogs

import androidx.compose.runtime.Composable
import app.paywall.PaywallScreen

/**
 * The premium-feature dialog for [featureName]: PaywallScreen kind 27. Its answer goes to
 * Content's callback: false for each option, since the rewarded ad that would unlock the feature
 * loads no fill here, so the feature stays locked.
 */
class FeatureDialog(val featureName: String) {

    @Composable
    fun Content(onResult: (Boolean) -> Unit) {
        PaywallScreen(featureName).drawPaywallDialog { _ -> onResult(false) }
    }
}
