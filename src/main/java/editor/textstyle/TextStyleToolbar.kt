package editor.textstyle

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader
import app.editor.ui.TextContainerUtils
import app.panel.AxisLabelLambda
import app.panel.DispatchLambda
import app.panel.ParamActionLambda
import app.panel.TextUpdateCallback
import app.panel.ToggleLambda
import app.panel.ValueTextLambda
import app.state.ObservableValue
import f0.compose
import f0.r_2
import textstyle.TextStyleController

/**
 * The text style panel's shadow toolbar, as its restart lambdas (app.panel DispatchLambda,
 * ParamActionLambda, ToggleLambda), captions (AxisLabelLambda, ValueTextLambda) and change
 * callbacks (TextUpdateCallback and the fill/border/label ones) reach it: written plainly from
 * them. Each slider is a caption, a slider on the shadow value its callback changes and the value.
 */
class TextStyleToolbar(
    @JvmField val components: ComposeComponents,
    @JvmField val itemFactory: AnnotationLoader,
    override val textContainerUtils: TextContainerUtils,
    override val onChangedCallback: () -> Unit,
) : TextStyleController {

    /** [components] and [itemFactory] under the names MultiLambda kind 3 (the same opacity caption) reads them by. */
    val renderer get() = components
    val labels get() = itemFactory

    private val shadow get() = textContainerUtils.textModel.value.shadowUIModel

    fun YAxisSlider(modifier: Modifier, composer: r_2, changed: Int) = slider(modifier, 0, shadow.offsetY, 1, composer, changed)

    fun XAxisSlider(modifier: Modifier, composer: r_2, changed: Int) = slider(modifier, 1, shadow.offsetX, 3, composer, changed)

    fun BlurSlider(modifier: Modifier, composer: r_2, changed: Int) = slider(modifier, 2, shadow.blurRadius, 0, composer, changed)

    fun OpacitySlider(modifier: Modifier, composer: r_2, changed: Int) = slider(modifier, 3, shadow.opacity, 5, composer, changed)

    /** The toolbar: its controls. */
    fun Content(changed: Int, composer: r_2) {
        val group = composer.Y(KEY_CONTENT)
        Controls(changed, group)
        group.r()?.d = ParamActionLambda(this, changed, 0)
    }

    /** The four sliders, one under the other. */
    fun Controls(changed: Int, composer: r_2) {
        val group = composer.Y(KEY_CONTROLS)
        YAxisSlider(Modifier, group, 0)
        XAxisSlider(Modifier, group, 0)
        BlurSlider(Modifier, group, 0)
        OpacitySlider(Modifier, group, 0)
        group.r()?.d = ToggleLambda(this, changed, 1)
    }

    private fun slider(modifier: Modifier, kind: Int, value: ObservableValue<Float>, callback: Int, composer: r_2, changed: Int) {
        val group = composer.Y(KEY_SLIDER + kind)
        group.compose(0) { SliderRow(modifier, kind, value, TextUpdateCallback(this, callback)) }
        group.r()?.d = DispatchLambda(this, modifier, changed, kind)
    }

    @Composable
    private fun SliderRow(modifier: Modifier, kind: Int, value: ObservableValue<Float>, onChange: (Any?) -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            AxisLabelLambda(this@TextStyleToolbar, kind).invoke(r_2.of(currentComposer), 3)
            Slider(value.value, { onChange(it) }, Modifier.weight(1f), valueRange = 0f..100f)
            ValueTextLambda(this@TextStyleToolbar, value, kind).invoke(r_2.of(currentComposer), 3)
        }
    }

    private companion object {
        const val KEY_CONTENT = 0x7e570001
        const val KEY_CONTROLS = 0x7e570002
        const val KEY_SLIDER = 0x7e570010
    }
}
