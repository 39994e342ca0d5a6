/*
 * Builds the export screen in Compose. A full-screen box stacks the output-type tabs and settings
 * column, a resolution list dialog, and a dimming scrim that shows while an export runs. State
 * lives in the flows held by settingsHolder (output type, resolution, frame rate, code rate,
 * exporting) and in expandedState, and the composables redraw when those flows change. User
 * actions leave in two ways: picker moves write the settings flows directly, while tab taps, the
 * chip, the export label and the watermark row go out through the constructor callbacks or the
 * EditorViewModel listener. renderHeader is the root, and the (changed, composer) overloads at the
 * end each hand on to the composable of the same name.
 */
package app.export2

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import models.IconModel
import models.TextModel
import app.editor.ui.AnnotationLoader
import app.editor3.EditorViewModel
import app.export3.AppSettingsEnum
import app.export3.CodeRateOption
import app.export3.ExportMetaDataModel
import app.export3.FrameRateOption
import app.export3.OutputType
import app.export3.ResolutionOption
import model.IconSize
import app.picker.HorizontalPicker
import app.picker.PickerState
import app.resources.bodyTextStyle
import app.resources.chevronIcon
import app.resources.infoIcon
import app.theme.appColors
import app.theme.scaledDp
import app.ui4.ActionButtonHost
import app.ui5.UiComponents
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import f0.compose
import state.ScreenState

/**
 * forceDownload is not kept as a property and is only passed into settingsHolder when the instance
 * is built, so each new ExportDialog starts with its own set of settings flows.
 */
class ExportDialog(
    val listener: EditorViewModel,
    val metaDataModel: ExportMetaDataModel,
    val dismissDialog: () -> Unit,
    val onChangedOutputType: (OutputType) -> Unit,
    val onExportClicked: () -> Unit,
    forceDownload: Boolean
) {
    /**
     * Draws every text, icon and divider in this class, while styles supplies the ready-made
     * models for the chip label, chip arrow and export label.
     */
    val uiComponents = ActionButtonHost(0)
    val styles = UiComponents()
    /** The same kit under the name the compiled FAQ card (app/export2/FaqSectionLambda kind 7) draws its icon and texts with. */
    val widgets: UiComponents get() = styles
    var enabled = true

    /**
     * True only while the resolution list dialog is shown. The Resolution row's info icon sets it,
     * and the dialog's dismiss request clears it.
     */
    val expandedState = MutableStateFlow(false)

    /**
     * Source of the output type, resolution, frame rate, code rate and exporting flows read here.
     * Resolution, frame rate and code rate are assigned through .value and exposed with
     * asStateFlow, so they must be mutable state flows.
     */
    val settingsHolder = AnnotationLoader(metaDataModel, forceDownload)

    @Composable
    fun renderHeader() {
        // Collected with the lifecycle-aware variant, so collection stops while the owner is below
        // STARTED. The scrim follows this value.
        val isExporting by settingsHolder.isExporting.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.background)
                .padding(WindowInsets.systemBars.asPaddingValues())
        ) {
            // Children of a Box draw in order, so calling renderToggle after renderBody puts the
            // scrim on top of the dialog content.
            renderBody()
            renderToggle(isExporting)
        }
    }

    @Composable
    fun renderAnimatedContent() {
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically { -it } + fadeIn(),
            exit = slideOutVertically { -it } + fadeOut()
        ) {
            renderSettings()
        }
    }

    @Composable
    fun renderContent() {
        // Output-type tabs sit above the settings rows in a single column.
        Column {
            renderOutputTypes()
            renderAnimatedContent()
        }
    }

    @Composable
    fun renderOutputTypes() {
        val outputType by settingsHolder.outputType.collectAsStateWithLifecycle()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52f.scaledDp)
                .background(appColors.background)
                .padding(horizontal = 16f.scaledDp, vertical = 7f.scaledDp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows one tab per OutputType entry, in declaration order. A tap only reports the
                // type through onChangedOutputType, and the highlight follows
                // settingsHolder.outputType, which this class never writes. So the highlight moves
                // only if code reached through the callback updates that flow.
                for (type in OutputType.entries) {
                    Column(
                        modifier = Modifier.clickable { onChangedOutputType(type) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Drives both the weight and the colour of the tab text. The text is the
                        // entry name in lower case, so VIDEO is shown as "video".
                        val selected = outputType == type
                        uiComponents.TextView(
                            TextModel(
                                text = type.name.lowercase(),
                                style = TextStyle(
                                    fontSize = 15.sp,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                                    letterSpacing = (-0.23).em,
                                    lineHeight = 20.sp
                                ),
                                color = if (selected) appColors.textPrimary else appColors.textDisabled,
                                padding = PaddingValues(horizontal = 4f.scaledDp, vertical = 5f.scaledDp)
                            )
                        )
                        // Underline marking the selected output type
                        Spacer(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100f.scaledDp))
                                .width(30f.scaledDp)
                                .height(2f.scaledDp)
                                .background(if (outputType == type) appColors.accent else Color.Transparent)
                        )
                    }
                }
            }
            // Right-hand cluster with the chip and the export label, spaced 8 scaled dp apart.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8f.scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rounded chip. A tap calls dismissDialog and shows no ripple, because indication
                // is null.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6f.scaledDp))
                        .background(appColors.chipBackground)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { dismissDialog() }
                        .padding(horizontal = 8f.scaledDp, vertical = 6f.scaledDp),
                    horizontalArrangement = Arrangement.spacedBy(2f.scaledDp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // VIDEO gives "Resolution" and every other output type gives "GIF". The flow
                    // is collected again here, separately from the tab row above.
                    val label = if (settingsHolder.outputType.collectAsStateWithLifecycle().value == OutputType.VIDEO) "Resolution" else "GIF"
                    uiComponents.TextView(styles.chipLabel(label, true))
                    uiComponents.IconView(styles.chipArrow(true))
                }
                // The export label is the only control here that calls onExportClicked.
                uiComponents.TextView(styles.exportButtonLabel(true), onClick = { onExportClicked() })
            }
        }
    }

    @Composable
    fun renderBody() {
        renderDialog()
        renderContent()
    }

    @Composable
    fun renderDialog() {
        // Returning early when the flag is false drops the Dialog from composition, which is what
        // closes it. A back press or an outside tap reaches onDismissRequest and clears the flag.
        val expanded by expandedState.collectAsState()
        if (!expanded) return
        Dialog(onDismissRequest = { expandedState.value = false }) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12f.scaledDp))
                    .background(appColors.background)
                    .padding(16f.scaledDp)
            ) {
                // Lists each ResolutionOption label as plain text in declaration order.
                for (option in ResolutionOption.entries) {
                    uiComponents.TextView(TextModel(text = option.label, style = bodyTextStyle, color = appColors.textPrimary))
                }
            }
        }
    }

    /**
     * The bounds make label and shortLabel available on every entry. onChangeValue receives the
     * picker index, and callers map it back with entries[it]. For that to work, categoryEnum must
     * be the same ordered list as the enum behind selected, or the index and the value will point
     * to different entries.
     */
    @Composable
    fun <E> renderSettingRow(
        label: String,
        categoryEnum: EnumEntries<E>,
        selected: StateFlow<E>,
        action: (() -> Unit)? = null,
        onChangeValue: (Int) -> Unit
    ) where E : Enum<E>, E : AppSettingsEnum {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12f.scaledDp),
            verticalArrangement = Arrangement.spacedBy(20f.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2f.scaledDp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    uiComponents.TextView(
                        TextModel(
                            text = label,
                            style = bodyTextStyle.copy(fontSize = 12.sp),
                            color = appColors.textPrimary
                        )
                    )
                    // The info icon appears only when an action is given. Of the three rows, only
                    // Resolution passes one.
                    if (action != null) {
                        uiComponents.IconView(
                            IconModel(name = infoIcon, iconSizeType = IconSize.sm, color = appColors.textSecondary),
                            onClick = { action() }
                        )
                    }
                }
                // Fixed 246 scaled dp slot that right-aligns the full label of the current value
                // next to the row title.
                Box(
                    modifier = Modifier.width(246f.scaledDp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Collected here, so only this label recomposes when the selection flow
                    // changes.
                    val current by selected.collectAsState()
                    uiComponents.TextView(
                        TextModel(
                            text = current.label,
                            style = TextStyle(
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = -0.06.em,
                                textAlign = TextAlign.End,
                                lineHeight = 11.sp
                            ),
                            color = appColors.textSecondary,
                            alignment = Alignment.TopEnd
                        )
                    )
                }
            }
            // Picker width is given in pixels
            val pickerState = remember {
                // The first argument is the width in pixels, using the system density rather than
                // the composition's. For example, 336 dp at density 2.0 gives 672. The start index
                // is the position of selected.value, or -1 if it is absent. The labels are each
                // entry's shortLabel. Because remember has no keys, the width, count and start
                // index are fixed at first composition, and later changes to selected do not move
                // the picker.
                PickerState(
                    336f.scaledDp * Resources.getSystem().displayMetrics.density,
                    categoryEnum.size,
                    categoryEnum.indexOfFirst { it == selected.value },
                    categoryEnum.map { it.shortLabel }
                )
            }
            // A new HorizontalPicker is built on each recomposition, but it shares the remembered
            // state. Its callback forwards the chosen index unchanged.
            HorizontalPicker(pickerState) { onChangeValue(it) }.Render()
        }
    }

    @Composable
    fun renderSettings() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.background)
                .padding(horizontal = 12f.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only this row supplies an action, which sets expandedState so that renderDialog
            // shows the resolution list.
            renderSettingRow(
                "Resolution",
                ResolutionOption.entries,
                settingsHolder.resolution.asStateFlow(),
                { expandedState.value = true },
                { settingsHolder.resolution.value = ResolutionOption.entries[it] }
            )
            // Index 0 maps to the first FrameRateOption entry, and so on, so the picker order and
            // the declaration order must match.
            renderSettingRow(
                "Frame rate",
                FrameRateOption.entries,
                settingsHolder.frameRate.asStateFlow(),
                onChangeValue = { settingsHolder.frameRate.value = FrameRateOption.entries[it] }
            )
            // Same index-to-entry mapping as frame rate, but over CodeRateOption.
            renderSettingRow(
                "Code rate (Mbps)",
                CodeRateOption.entries,
                settingsHolder.codeRate.asStateFlow(),
                onChangeValue = { settingsHolder.codeRate.value = CodeRateOption.entries[it] }
            )
            // The watermark row is drawn only when the export model's watermark is enabled.
            if (metaDataModel.watermark.enabled) {
                renderWatermark()
            }
            // 12 scaled dp of space on each side of the divider closes off the settings block.
            Spacer(modifier = Modifier.height(12f.scaledDp))
            uiComponents.Divider()
            Spacer(modifier = Modifier.height(12f.scaledDp))
        }
    }

    @Composable
    fun renderToggle(enabled: Boolean) {
        // Scrim shown while enabled is true. Its enter and exit offsets equal its full height, so
        // it slides up from the bottom and back down.
        AnimatedVisibility(
            visible = enabled,
            // Swallows touches so nothing underneath reacts while shown
            modifier = Modifier.pointerInput(Unit) {
                if (enabled) detectTapGestures { }
            },
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // Half-transparent black covering the whole box.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }

    @Composable
    fun renderWatermark() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 20f.scaledDp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            uiComponents.TextView(
                TextModel(
                    text = "Watermark",
                    style = bodyTextStyle.copy(fontSize = 12.sp, letterSpacing = 0.sp),
                    color = appColors.textPrimary
                )
            )
            // 44 scaled dp tap area without a ripple that calls listener.onWatermarkClicked. It
            // shows the current watermark label and a chevron.
            Row(
                modifier = Modifier
                    .width(44f.scaledDp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { listener.onWatermarkClicked() },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                uiComponents.TextView(
                    TextModel(
                        text = metaDataModel.watermark.label,
                        style = bodyTextStyle.copy(textAlign = TextAlign.Right),
                        color = appColors.textSecondary
                    )
                )
                uiComponents.IconView(IconModel(name = chevronIcon, iconSizeType = IconSize.xs, color = appColors.textSecondary))
            }
        }
    }

    /** The scrim and options panel's names (FaqVisibilityLambda): what the scrim shows, the export's model and its output type. */
    val controller get() = this
    val uiState: fc.W_2 = fc.M_2.b(ScreenState.SETTINGS)
    val config get() = metaDataModel
    val state get() = this
    /**
     * Returns the output-type flow itself, not a snapshot of its value, so readers see later
     * changes.
     */
    val options get() = settingsHolder.outputType

    /** The compiled forms (changed, composer) that the dialog's restart blocks (app/export2/FaqSectionLambda) call: each hands on to the composable above. */
    fun renderHeader(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderHeader() }
    fun renderAnimatedContent(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderAnimatedContent() }
    fun renderContent(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderContent() }
    fun renderOutputTypes(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderOutputTypes() }
    fun renderBody(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderBody() }
    fun renderDialog(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderDialog() }
    fun renderSettings(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderSettings() }
    fun renderWatermark(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderWatermark() }
}
