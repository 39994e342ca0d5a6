package ui.colorpicker

import app.chart.ComposeComponents
import app.model2.ColorModel
import app.model2.GradientModel
import app.model2.TextAttributeModel

/** A tab's label, in the accent colour when selected (selectableText). */
fun ComposeComponents.textAttribute(text: String, selected: Boolean): TextAttributeModel = selectableText(text, selected)

/** showText under the name the colour picker's tabs use: the label, clicked calls [onClick]. */
fun ComposeComponents.TabButton(tab: TextAttributeModel, enabled: Boolean, onClick: () -> Unit, composer: f0.r_2, changed: Int, defaults: Int) =
    showText(tab, enabled, onClick, composer, changed, defaults)

/** The colour swatches (colorRow); none is checked when [selected] is null. */
fun ComposeComponents.ColorList(header: TextAttributeModel?, list: ArrayList<ColorModel>, selected: ColorModel?, onClick: (ColorModel) -> Unit, composer: f0.r_2, changed: Int, defaults: Int) =
    colorRow(header, list, selected, onClick, composer, changed, defaults)

/** The gradient swatches (gradientRow); none is checked when [selected] is null. */
fun ComposeComponents.GradientList(header: TextAttributeModel?, list: ArrayList<GradientModel>, selected: GradientModel?, onClick: (GradientModel) -> Unit, composer: f0.r_2, changed: Int, defaults: Int) =
    gradientRow(header, list, selected, onClick, composer, changed, defaults)
