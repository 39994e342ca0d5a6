package app.chart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics.Analytics
import cards.CardModel
import common.FeatureItem
import model.FontWeights
import common.OperationStatus
import common.Spacing
import app.ui5.UiComponents
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.ui.dimens.Dimens
import export.ExportState
import icons.IconFactory
import kotlinx.coroutines.flow.StateFlow
import app.model2.IconAttributeModel
import model.Palettes
import app.model2.TextAttributeModel
import navigation.FeatureNavigator
import app.output.OutputFileState
import app.paywall.PaywallScreen
import spacing.Spacings
import status.StatusResources
import data.AppDefaults
import typography.AppTypography
import widgets.Widgets

@Composable
fun BackgroundPanel.showUpdateStatus() {

    // Recomposes whenever the version string emitted by axisHelper changes.
    val version by (axisHelper as StateFlow<String>).collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth().background(AppDefaults.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        (adapter as Widgets).text(
            TextAttributeModel(
                text = "App update available",
                style = TextStyles.emphasis,
                color = AppDefaults.colors.textPrimary,
            )
        )

        Spacer(modifier = Modifier.height(AppDefaults.spacing(Spacing.SPACER_LEV_1)))

        // An empty version leaves only the heading and spacer, with no version line.
        if (version.isNotEmpty()) {
            (adapter as Widgets).text(
                TextAttributeModel(
                    text = "Version - " + version,
                    style = TextStyles.body,
                    color = AppDefaults.colors.textSecondary,
                )
            )
        }
    }
}

// -----------------------------------------------------------------------------
// SORT BAR
// -----------------------------------------------------------------------------
@Composable
fun BackgroundPanel.showSortBar() {

    (adapter as UiComponents).header(
        text = "Sort by",
        style = AppTypography.sortHeader,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.sectionGap),
    )
}

// -----------------------------------------------------------------------------
// STATUS SECTION
// -----------------------------------------------------------------------------
@Composable
fun BackgroundPanel.showStatusSection() {

    val outputFileContent = (host as OutputFileState)
    val iconFactory = (axisHelper as IconFactory)
    val palette = Palettes.current
    val leftButton = palette.content
    val rightButton = palette.content
    iconFactory.icon(AppStrings.menuIcon, leftButton)
    val centerButton = AppDefaults.strings.toolbarTitle
    val centerAsButton = iconFactory.ui.textAttribute(
        centerButton,
        TextStyles.title,
        rightButton
    )
    val actionIcon = iconFactory.icon(AppStrings.actionIcon, palette.content)
    val backIcon = iconFactory.icon(AppStrings.backIcon, rightButton)

    // Each collected flag triggers recomposition of the toolbar when it changes.
    val isEditing by outputFileContent.isEditing.collectAsState()
    val isActive by outputFileContent.isActive.collectAsState()
    val isBusy by outputFileContent.isBusy.collectAsState()

    var showSortPicker by remember { mutableStateOf(false) }

    Column {

        Row(
            modifier = Modifier.fillMaxWidth()
                .background(palette.toolbarBackground)
                .height(AppDefaults.spacing(Spacing.SPACER_LEV_12))
                .then(Spacings.paddingOf(Spacing.SPACER_LEV_3, Spacing.SPACER_LEV_4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Left
            if (!isEditing) {
                (adapter as Widgets).iconButton(
                    backIcon,
                    onClick = { (host as OutputFileState).onBackClick() },
                )
            } else {
                // Same 24 by 24 footprint as the back button, so SpaceBetween keeps the title
                // centered while editing hides the back button.
                Box(modifier = Modifier.size(AppDefaults.scaledDp(24f), AppDefaults.scaledDp(24f)))
            }

            // Center
            (adapter as Widgets).text(centerAsButton)

            // Right
            if (isEditing) {
                // While busy, the picker can't be opened. The spacer below holds the right slot so
                // the row doesn't shift.
                if (!isBusy) {
                    (adapter as Widgets).iconButton(
                        actionIcon,
                        onClick = { showSortPicker = true },
                    )
                } else {
                    // Placeholder width for the hidden action icon while busy.
                    Spacer(modifier = Modifier.width(AppDefaults.spacing(Spacing.SPACER_LEV_6)))
                }
            } else {
                // The toggle's tint follows isActive, so it recomposes with that flow.
                val toggleIcon = iconFactory.ui.iconAttribute(
                    AppStrings.toggleIcon,
                    if (isActive) palette.active else palette.inactive,
                    FontWeights.lg,
                )
                (adapter as Widgets).iconButton(
                    toggleIcon,
                    onClick = { (host as OutputFileState).onToggleClick() },
                )
            }
        }
    }

    // The picker exists only while the flag is true. Both dismissing and picking an item reset it,
    // so the menu closes either way.
    if (showSortPicker) {
        itemPickerMenu(
            { showSortPicker = false },
            { item ->
                (host as OutputFileState).onItemSelected(item)
                // Closes only after the selection has been passed to the host.
                showSortPicker = false
            },
            (content as PaywallScreen).items as ArrayList<*>,
            showSortPicker,
            0,
        )
    }
}

// -----------------------------------------------------------------------------
// PROGRESS BUTTON
// -----------------------------------------------------------------------------
@Composable
fun BackgroundPanel.showProgressButton() {

    val status by (binding as ExportState).status.collectAsState()
    // NONE renders nothing at all. Any other status shows the card.
    if (status == OperationStatus.NONE) return

    val resources = (content as StatusResources)
    // Every status that is neither NONE nor SUCCESS gets the error icon color and error
    // background.
    val succeeded = status == OperationStatus.SUCCESS
    val statusIcon = resources.ui.iconAttribute(
        AppStrings.statusIcon,
        if (succeeded) AppDefaults.colors.successIcon else AppDefaults.colors.errorIcon,
        FontWeights.lg,
    )
    val message = resources.ui.textAttribute(
        AppDefaults.strings.statusMessage,
        TextStyles.title,
        AppDefaults.colors.textPrimary,
    )
    val contentPadding = Spacings.paddingOf(Spacing.SPACER_LEV_4, Spacing.SPACER_LEV_4)
    val cardColor = if (succeeded) AppDefaults.colors.successBackground else AppDefaults.colors.errorBackground
    // The background and the clip use the same 12 dp shape, so the fill and the card content share
    // the rounded corners.
    val cardModifier = Modifier
        .background(cardColor, RoundedCornerShape(12.dp))
        .clip(RoundedCornerShape(12.dp))

    (adapter as Widgets).infoCard(
        CardModel(statusIcon, message, cardModifier, contentPadding)
    ) {
        (binding as ExportState).onStatusClick()
    }
}

// -----------------------------------------------------------------------------
// DATA HELPERS
// -----------------------------------------------------------------------------
fun BackgroundPanel.onFeatureViewOpened(feature: FeatureItem) {
    (host as FeatureNavigator).openFeature(feature)

    // Logged after navigation is requested, keyed by the feature name's key.
    val metadata = feature.featureName
    Analytics.logEvent(
        "feature_view_open_event",
        metadata.key,
        false
    )
}


// -----------------------------------------------------------------------------
// INFO CARD
// -----------------------------------------------------------------------------
@Composable
fun BackgroundPanel.showInfoCard() {

    val pager = (binding as ExportState)

    val hideInfo = pager.isHidden.value
    if (hideInfo) return

    val lastSavedPath by pager.isSaved.collectAsState()
    // Remembered on first composition, so later recompositions reuse the same holders from pager.
    val complete = remember { pager.isComplete }
    val saving = remember { pager.isProcessing }

    if (lastSavedPath) {
        pager.onSaved()
    }

    Row(
        modifier = Modifier.fillMaxWidth().height(AppDefaults.scaledDp(40f)),
    ) {

        // The close button is enabled only while saving or once complete, and its color switches
        // between primary and disabled on the same condition.
        Box(
            modifier = Modifier.fillMaxHeight()
                .width(AppDefaults.scaledDp(112f))
                .padding(horizontal = AppDefaults.scaledDp(16f)),
            contentAlignment = Alignment.CenterStart,
        ) {
            (adapter as Widgets).iconButton(
                IconAttributeModel(
                    icon = AppStrings.closeIcon,
                    color = if (saving.value || complete.value) AppDefaults.colors.textPrimary else AppDefaults.colors.iconDisabled,
                ),
                saving.value || complete.value,
                { (binding as ExportState).onClose(lastSavedPath, complete.value) },
            )
        }

        // Takes the width left between the two fixed 112-unit side boxes. Equal side widths keep
        // the caption centered in the row.
        Box(
            modifier = Modifier.fillMaxHeight().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The caption appears only once the saved flow reports true. The white is at about
            // half alpha.
            if (lastSavedPath) {
                (adapter as Widgets).text(
                    TextAttributeModel(
                        text = "Saved to device",
                        style = TextStyles.caption,
                        color = Color(0x80FFFFFF),
                    )
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxHeight()
                .width(AppDefaults.scaledDp(112f))
                .padding(horizontal = AppDefaults.scaledDp(16f)),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Done needs both a save and completion. A save alone shows only the caption.
            if (lastSavedPath && complete.value) {
                (adapter as Widgets).text(
                    TextAttributeModel(
                        text = "Done",
                        style = TextStyles.emphasis,
                        color = Color(0xFFFFFFFF),
                    ),
                    onClick = { (binding as ExportState).onDoneClick() },
                )
            }
        }
    }
}
