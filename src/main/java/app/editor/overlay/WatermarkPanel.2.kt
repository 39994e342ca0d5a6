package app.editor.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.badge.SelectionBadges
import app.editor.binding.PanelBinding
import app.editor.browser.FolderSelection
import app.editor.components.AppComponents
import app.editor.folders.FolderOption
import app.editor.layout.spacerPadding
import app.editor.media.MediaItem
import app.editor.model.FolderItem
import app.editor.palette.PanelColors
import app.editor.panel.PanelSection
import app.editor.picker.MediaType
import app.editor.picker.PickMode
import app.editor.selection.SelectionStyle
import app.editor.slider.SliderSlots
import app.editor.spacing.SpacerLevel
import app.model2.SliderModel
import app.editor.style.TextSpec
import app.editor.ui.TextContainerUtils
import app.editor.theme.AppTheme
import app.editor.thumbnail.ThumbnailRenderer
import app.editor.typography.AppTypography
import app.editor.widgets.CellWidgets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The untyped fields are cast to a different type at each use, so each must hold the expected type
 * before that method runs or the cast throws ClassCastException.
 */
class WatermarkPanel : PanelSection, PanelBinding {

    @JvmField
    var content: Any? = null

    @JvmField
    var widgets: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var overlay: Any? = null

    @JvmField
    var textContainerUtils: Any? = null

    @Composable
    fun renderSlider(
        state: MutableStateFlow<Float>,
        sliderModel: SliderModel,
        label: String
    ) {
        val value by state.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.scaledDp(8f)),
            horizontalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier.width(AppTheme.scaledDp(70f)).height(AppTheme.scaledDp(40f)),
                contentAlignment = Alignment.Center,
            ) {
                (content as AppComponents).Label(TextSpec(label, AppTypography.body, AppTheme.colors.text))
            }
            // The three boxes take 70, 240 and 40 scaled units, 350 in total, inside the 8-unit
            // side padding.
            Box(modifier = Modifier.size(AppTheme.scaledDp(240f), AppTheme.scaledDp(40f))) {
                val colors = AppTheme.colors
                (content as AppComponents).Slider(
                    SliderSlots.start,
                    sliderModel.copy(
                        value = value,
                        activeColor = colors.sliderActive,
                        inactiveColor = colors.sliderInactive,
                    ),
                    SliderSlots.end,
                    onValueChange = { newValue -> state.value = newValue },
                )
            }
            Box(
                modifier = Modifier.width(AppTheme.scaledDp(40f)).height(AppTheme.scaledDp(40f)),
                contentAlignment = Alignment.Center,
            ) {
                (content as AppComponents).Label(
                    TextSpec(value.toInt().toString(), AppTypography.body, AppTheme.colors.text)
                )
            }
        }
    }

    @Composable
    fun showFolders(
        folderList: SnapshotStateList<FolderItem>,
        selected: FolderSelection,
        title: String = "Recent files"
    ) {
        // Every call overwrites content and model with this selection and title, so later reads of
        // those fields see these values.
        content = selected
        model = title
        showFolderList(folderList)
    }

    @Composable
    fun FolderRow(
        item: FolderItem,
        checked: Boolean
    ) {
        val progress by item.progress.collectAsState()
        val isLoading by item.isLoading.collectAsState()
        Box(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaledDp(36f))
                .then((model as SelectionStyle).selectedBorder(checked))
                .background(AppTheme.colors.surface, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .then(spacerPadding(SpacerLevel.SPACER_LEV_2, SpacerLevel.SPACER_LEV_2))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { selectFolder(item) },
            contentAlignment = Alignment.Center,
        ) {
            val cellWidgets = widgets as CellWidgets
            cellWidgets.Title(item.folder.name, color = AppTheme.colors.text)
            // Show the progress while it runs, otherwise the loading indicator
            if (progress > 0f) {
                cellWidgets.Progress(progress, Modifier.align(Alignment.Center))
            } else {
                cellWidgets.Loading(isLoading)
            }
        }
    }

    @Composable
    fun observeEvents() {
        // A new scope is built on every recomposition, but the Unit-keyed effect runs once per
        // entry into composition and only uses the scope from that first pass.
        val scope = CoroutineScope(Dispatchers.Main)
        DisposableEffect(Unit) {
            observe(scope)
            // Cancelling on dispose stops everything observe launched once the panel leaves
            // composition.
            onDispose { scope.cancel() }
        }
    }

    @Composable
    fun renderTextField() {
        // A null field throws the same exception an unset lateinit would, and a non-null value of
        // another type fails the cast instead.
        val utils = textContainerUtils as TextContainerUtils?
            ?: throw UninitializedPropertyAccessException(
                "lateinit property textContainerUtils has not been initialized"
            )
        val containers = utils.state.value.containers.collectAsState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(AppTheme.spacing(SpacerLevel.SPACER_LEV_46)).fillMaxWidth()
                .then(spacerPadding(SpacerLevel.SPACER_LEV_0, SpacerLevel.SPACER_LEV_2)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing(SpacerLevel.SPACER_LEV_2)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(SpacerLevel.SPACER_LEV_2)),
        ) {
            textContainerCells(containers)
        }
    }

    @Composable
    fun PhotoItem(
        item: MediaItem
    ) {
        var gradient: Modifier = Modifier
        // Darken the bottom of unselected non-photo items
        if (item.type != MediaType.PHOTO && !item.isSelected.value) {
            // The five colours are spaced evenly, so the first four stops sit at 0, 25, 50 and 75
            // percent and darkening only starts three quarters of the way down.
            gradient = Modifier.background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        PanelColors.scrim,
                    )
                )
            )
        }
        Box(
            modifier = Modifier.fillMaxSize().then(gradient),
            contentAlignment = Alignment.BottomCenter,
        ) {
            (textContainerUtils as ThumbnailRenderer).Thumbnail(item)
        }
    }

    @Composable
    fun renderFolderItem(
        index: Int,
        item: FolderOption,
        onTapped: () -> Unit
    ) {
        val progress by item.progress.collectAsState()
        val isLoading by item.isLoading.collectAsState()
        Box(
            modifier = (model as SelectionStyle).selectedBorder(index == item.index)
                .background(AppTheme.colors.surface, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable { onTapped() }
                .size(AppTheme.scaledDp(40f)),
            contentAlignment = Alignment.Center,
        ) {
            val cellWidgets = widgets as CellWidgets
            cellWidgets.Title(item.name, 4)
            if (progress > 0f) {
                cellWidgets.Progress(progress, Modifier.align(Alignment.Center))
            } else {
                cellWidgets.Loading(isLoading)
            }
        }
    }

    @Composable
    fun renderPhotoCell(
        item: MediaItem
    ) {
        // Single-pick mode draws no badge at all, neither the selected mark nor the empty one.
        if (model as PickMode == PickMode.SINGLE) {
            return
        }
        if (item.isSelected.value) {
            selectedMark(item)
        } else {
            (widgets as SelectionBadges).EmptyBadge()
        }
    }

}
