/*
 * Runs one of several fixed background-panel actions chosen by actionId when invoked as a
 * no-argument callback, and every branch returns Unit. Ids 0, 2, 4 and 9 reset the panel's
 * background. Ids 1, 3, 5 and any other id log a feature-usage event and then revert the
 * background. Id 6 switches the current process to a frame background, and ids 7 and 8 return the
 * editor to the default panel with all feature views shown.
 */
package app.background

import analytics.Analytics
import blur.BlurSettings
import app.chart.ui.BackgroundPanel
import res.AppResources
import model.BackgroundType
import types.FeatureViewType

class BackgroundActions(
    val owner: BackgroundPanel,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                owner.resetBackground()
                return Unit
            }
            1 -> {
                Analytics.logEvent("feature_usage_event", "bg_color_feature", true)
                owner.revertBackground()
                return Unit
            }
            2 -> {
                owner.resetBackground()
                return Unit
            }
            3 -> {
                Analytics.logEvent("feature_usage_event", "bg_blur_feature", true)
                owner.revertBackground()
                return Unit
            }
            4 -> {
                owner.resetBackground()
                return Unit
            }
            5 -> {
                Analytics.logEvent("feature_usage_event", "bg_image_feature", true)
                owner.revertBackground()
                return Unit
            }
            6 -> {
                // ensureCurrentProcess reloads the background list and then finds or creates the
                // entry for the editor's current item, so cp below is always initialized and
                // belongs to that item.
                val viewModel = owner.listener as BackgroundViewModel
                viewModel.ensureCurrentProcess()
                val cp = viewModel.currentProcess
                cp.type = BackgroundType.BG_FRAME
                // A fresh BlurSettings drops any earlier blur. updateBlurEnabled then sets
                // blurEnabled true, because BG_FRAME is neither color nor gradient.
                cp.blur = BlurSettings()
                viewModel.updateBlurEnabled()
                owner.applyBackgroundList()
                return Unit
            }
            7 -> {
                // The panel's listener must be a BackgroundViewModel, and its own listener is the
                // editor that owns the panel switch.
                val listener = (owner.listener as BackgroundViewModel).listener
                listener.showPanel(AppResources.defaultPanel)
                listener.setFeatureView(FeatureViewType.ALL)
                return Unit
            }
            8 -> {
                val listener = (owner.listener as BackgroundViewModel).listener
                listener.showPanel(AppResources.defaultPanel)
                listener.setFeatureView(FeatureViewType.ALL)
                return Unit
            }
            9 -> {
                owner.resetBackground()
                return Unit
            }
            else -> {
                Analytics.logEvent("feature_usage_event", "bg_pattern_feature", true)
                owner.revertBackground()
                return Unit
            }
        }
    }
}
