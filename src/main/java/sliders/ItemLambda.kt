package sliders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ComposeComponents
import app.editor2.ColorPickerPanel
import blur.BlurController
import model.BlurType
import options.OptionList
import theme.AppTheme
import theme.BlurOption

/**
 * The blur panel's item lambdas: kind 15 hands a slider's value on to its change callback
 * (ColorPickerPanel.sliderControl); kind 14 is the type row's content (optionsRow), one entry per
 * option, the current type marked, a tap switching to it and telling the panel's slider listener.
 */
class ItemLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        if (kind != 14) {
            (first as (Any?) -> Any?).invoke(arg)
            return
        }
        val panel = first as ColorPickerPanel
        val current = second as BlurType
        (arg as LazyListScope).items((panel.painter as OptionList).items.filterIsInstance<BlurOption>()) { option ->
            Column(Modifier.clickable {
                val controller = panel.state as BlurController
                controller.setType(option.type)
                (panel.listener as (Any?) -> Any?).invoke(controller.settings())
            }.padding(6.dp)) {
                ComposeComponents().iconButton(ComposeComponents().icon(option.icon))
                Text(option.type.name, color = if (option.type == current) AppTheme.colors.accent else AppTheme.colors.onSurface)
            }
        }
    }
}
