package app.compose2

import androidx.compose.material3.Slider
import f0.compose

/**
 * The slider ComposeCallback (kinds 1 and 2) redraws in compiled form as TextContainerUtils.renderTextSlider and
 * EditorTimelineView.renderSlider: declared nowhere, so in its plainest form, a slider at [value] handing each move on.
 */
@Suppress("UNCHECKED_CAST")
fun valueSlider(value: Float, changed: Int, onValueChange: Function1<*, *>, composer: f0.r_2) =
    composer.compose(changed) { Slider(value, { (onValueChange as (Any?) -> Any?)(it) }) }
