// Names WatermarkPanel reads on shared classes that none of them declares, written from its reads
// (rule 3, the plainest form its calls give; each hands on to what the class already has).
package app.editor.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.chart.itemList
import app.draft2.AudioFileDraftModel
import app.model2.SliderModel
import app.model2.StringBundle
import app.model2.TextAttributeModel
import app.search.SearchResultItem
import app.ui.style.ButtonVariant
import data.AppDefaults
import f0.compose
import filemodels.AudioFileModel
import model.ToggleItem
import model.color

// The header's labels (header(); no caller tells their text: empty) and the watermark options' two
// buttons (renderSection), named as the watermark's choices (WatermarkDraftModel.label).
val StringBundle.headerLabel: String get() = ""
val StringBundle.centerLabel: String get() = ""
val StringBundle.secondaryLabel: String get() = "Hidden"
val StringBundle.primaryLabel: String get() = "Visible"

/** The recorder title's colour: the palette's text colour. */
val graphics.ColorValues.labelColor: Color get() = AppDefaults.colors.textColor

/** The text styles the panel's button row reads as the theme's typography. */
object PanelTypography {
    val small: TextStyle get() = TextStyles.labelSmall
    val label: TextStyle get() = TextStyles.label
}

val AppDefaults.typography: PanelTypography get() = PanelTypography

/** The regular font: the app's text font. */
val font.Fonts.regular: FontFamily get() = font.Fonts.defaultFont

/** The toggles' "none" value (updateFlags: a checked toggle counts unless its value is this). */
object ToggleValues {
    const val none: String = ""
}

val AppDefaults.values: ToggleValues get() = ToggleValues

/** A toggle's value: its label. */
val ToggleItem.value: String get() = label

/** An audio draft's header (its file, whose title the row shows) and its colour (its kind's chip colour). */
val AudioFileDraftModel.header: AudioFileModel get() = fileModel
val AudioFileDraftModel.color: Color get() = Color(featureTimelineType.color)

/** A section's items: the grid model's media list. */
val app.picker.model.GridModel.items: List<Any?> get() = mediaList

/** The permission prompt's button style: the kit's text button, in the accent colour while enabled, else the inactive one. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.toggleStyle(variant: ButtonVariant, enabled: Boolean?): TextAttributeModel {
    val color = if (enabled == true) AppDefaults.colors.accent else AppDefaults.colors.inactive
    return TextAttributeModel("", TextStyles.label, AppDefaults.colors.textColor, Modifier.background(color), null, null, 0)
}

/** A media entry's type image (its asset's name) in a tint, sized by [modifier]: the kit's icon. */
fun ComposeComponents.assetImage(name: String, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
    render(name, modifier, tint, composer, changed, default)

/** A picker option's icon (none for a null name). */
fun ComposeComponents.assetIcon(name: String?, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
    if (name != null) render(name, modifier, tint, composer, changed, default) else Unit

/** The position slider (its label, model, changes handed on unless disabled): the kit's weighted slider row. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ComposeComponents.showSlider(
    label: @Composable () -> Unit, model: SliderModel, onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit, showTicks: Boolean, disabled: Boolean,
) = showWeightedRow(leadingElement = label, sliderModel = model, onProgressChanged = { if (!disabled) { onValueChange(it); onValueChangeFinished() } })

/** The banner's icon: the action icon. */
fun ComposeComponents.clickableRow(): app.model2.IconAttributeModel = icon(theme.AppIcons.actionIcon)

/** The font list's thumbnails (its items; a tap runs [onClick]): the kit's item row. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.showThumbnail(
    items: List<Any?>, selected: Any?, enabled: Boolean, modifier: Any?, style: Any?, onClick: () -> Any?,
    composer: f0.r_2, changed: Int, default: Int,
) = composer.compose(changed) { itemList(items, emptyList(), true, androidx.compose.foundation.layout.Arrangement.Start) { _, _ -> onClick() } }

/** A labelled button's model (icon, label, colour): the label in the colour. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.Companion.buttonModel(icon: String, label: String, color: Color): app.ui.model.ButtonModel =
    TextAttributeModel(label, TextStyles.label, color)

/** The button row's icon attribute (the style kit, icon, text style, size): the kit's icon. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.Companion.textAttribute(kit: ComposeComponents, icon: String, style: TextStyle, size: model.FontWeights, mask: Int): app.model2.IconAttributeModel =
    kit.icon(icon)

/** A search result's row (showTextItem): its query as text; a tap runs [onClick]. */
fun app.callbacks.EventLogger2.onItemClicked(item: SearchResultItem, onClick: () -> Any?, composer: f0.r_2, changed: Int) =
    composer.compose(changed) { Box(Modifier.clickable { onClick() }) { Text(item.query) } }

/** The font panel's action button (showActionButton): the kit's action button running [onClick]. */
fun app.callbacks.EventLogger2.onButtonClicked(onClick: () -> Any?, composer: f0.r_2, changed: Int) =
    composer.compose(changed) { ComposeComponents().ActionButton(onClick) }

/** The panel's back button click (panelBackButton) under the name PanelAction(panel, 0): no caller shows its work, so it does none. */
@Suppress("UNUSED_PARAMETER")
fun PanelAction(panel: WatermarkPanel, kind: Int): () -> Any? = { Unit }

/** The transition panel's state handed to the editor as it opens (kind 5): the editor notes its history's length, to which the panel's cancel takes it back. */
@Suppress("UNUSED_PARAMETER")
fun app.editor3.EditorViewModel.showTransition(state: Any?) { transitionMark = engine.undoStack.size }

/** The pattern picker's selected pattern as the swatch row compares its items with it (read in composition, so a change recomposes it). */
@Suppress("UNCHECKED_CAST")
val app.media.StickerViewModel.selectedKind: kotlinx.coroutines.flow.StateFlow<Any?>
    get() = kotlinx.coroutines.flow.MutableStateFlow((selectedPattern as androidx.compose.runtime.MutableState<Any?>).value)

/** A photo cell's thumbnail (PhotoItem; no path in its item): its media type's icon, as renderMediaEntry picks it. */
@Composable
fun ComposeComponents.Thumbnail(item: app.editor.media.MediaItem) =
    AssetImage(if (item.type == model.MediaType.AUDIO) "ic_media_audio.png" else "ic_media_video.png", Modifier)

/** The adjust panel's blur amount (kind 13's blur slider starts from it): the blur's strength. */
val filters.BlurModel.amount: Float get() = strength

/**
 * The nested annotation's visitor as the panel's resolver (its visitAnnotation) asks for it: kotlin-reflect's
 * loadAnnotation. No panel is ever the loader's visitor here (AnnotationLoader builds reflectutil.AnnotationVisitor,
 * which hands on to the library's own), so nothing reaches this; it says so if something does.
 */
@Suppress("UNUSED_PARAMETER")
fun voiceover.RecordAudioViewModel.resolveVisitor(classKey: names.ClassKey, source: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement, result: ArrayList<Any?>): WatermarkPanel =
    throw UnsupportedOperationException("annotation visitors are AnnotationLoader's (reflectutil.AnnotationVisitor)")
