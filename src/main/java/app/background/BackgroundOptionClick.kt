/*
 * Handles a tap on a background option. Kind 0 serves the blur row, and any other kind serves the
 * feature row. A label with no matching branch in the blur row does nothing.
 */
package app.background

import analytics.Analytics
import catalog.DefaultOptions
import app.chart.ui.BackgroundPanel
import app.model2.ColorModel
import options.OptionModel
import res.AppResources
import types.FeatureViewType

class BackgroundOptionClick(
    val option: OptionModel,
    val owner: BackgroundPanel,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner.listener as BackgroundViewModel
                when (option.label) {
                    // Choosing none logs usage and reloads the current process. It then sets the
                    // process to a plain ColorModel(48) with blur cleared, and reapplies and
                    // reverts the panel's background.
                    AppResources.labels.none -> {
                        Analytics.logEvent("feature_usage_event", "bg_none_feature", true)
                        viewModel.ensureCurrentProcess()
                        viewModel.setColorBackground(ColorModel(48))
                        owner.applyBackgroundList()
                        owner.revertBackground()
                    }
                    AppResources.labels.blur -> {
                        // The blur option opens its view only while blurEnabled is true, so it
                        // does nothing on color and gradient backgrounds.
                        if (viewModel.blurEnabled.value) {
                            viewModel.logFeatureView(FeatureViewType.BgBLUR)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val viewModel = owner.listener as BackgroundViewModel
                when (option.label) {
                    DefaultOptions.color().label -> {
                        viewModel.logFeatureView(FeatureViewType.BgCOLOR)
                    }
                    DefaultOptions.image().label -> {
                        viewModel.logFeatureView(FeatureViewType.BgIMAGE)
                    }
                    else -> {
                        viewModel.logFeatureView(FeatureViewType.BgPATTERN)
                    }
                }
                return Unit
            }
        }
    }
}
