package app.chart.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.background.BackgroundAction
import app.background.BackgroundValueAction
import app.background.BackgroundViewModel
import app.background.image.ImagePanel
import app.background.options.OptionsPanel
import app.editor.EditorViewModel
import app.editor.overlay.AppTheme
import app.model2.ColorModel
import app.model2.GradientModel
import app.editor.overlay.IconModel
import app.editor.overlay.MediaItem
import app.editor.overlay.SelectableItemModel
import app.editor.overlay.TextModel
import app.editor.state.GestureHandler
import app.editor.state.StateUpdate
import app.media.ItemAction
import app.media.MediaListState
import app.media.PermissionAction
import app.pattern.PatternModel
import app.pattern.PatternPanel
import app.ui.components.ComponentRenderer
import app.ui.dimens.paddingOf
import app.ui.dimens.scaled
import app.ui.dimens.spacing
import app.ui.factory.ComponentFactory
import app.ui.menu.MenuOptions
import model.BackgroundType
import app.ui.model.IconSize
import app.ui.model.Route
import app.ui.model.Spacing
import app.ui.resources.Assets
import app.ui.resources.Typography
import app.ui.state.FlagAction
import app.ui.state.MenuAction
import app.ui.toggle.Toggle
import com.draranor.editor.data.models.VisualConfigModel

/**
 * Each method casts the five untyped slots to the types it needs, and the same slot is read as
 * different types in different methods. A method only works when the slots hold what its casts
 * expect; otherwise the cast throws ClassCastException.
 */
class BackgroundPanel(@JvmField val variant: Int) : F4.b_2, b1.t_2, qb.n_2 {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null

    @Composable
    fun PermissionRequest(title: String, message: String, showGrantButton: Boolean = false) {
        val factory = fifth as ComponentFactory
        val colors = AppTheme.colors
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.surface)
                .padding(horizontal = spacing(Spacing.SPACER_LEV_4)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val renderer = second as ComponentRenderer
            renderer.Image(
                factory.builder.image(
                    Assets.permissionIllustration,
                    height = scaled(125f).value.toInt(),
                    width = scaled(120f).value.toInt()
                )
            )
            Spacer(Modifier.height(spacing(Spacing.SPACER_LEV_6)))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                (second as ComponentRenderer).Text(factory.builder.text(title, Typography.title, colors.textPrimary))
                (second as ComponentRenderer).Text(factory.builder.text(message, Typography.body, colors.textSecondary))
                Spacer(Modifier.height(scaled(5f)))
                // The grant button is shown only when requested; otherwise the screen shows just
                // the explanation.
                if (showGrantButton) {
                    (second as ComponentRenderer).Text(
                        TextModel(
                            "Grant permission",
                            Typography.button,
                            colors.textPrimary,
                            Modifier
                                .background(Color.Transparent, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .border(BorderStroke(1.dp, colors.accent), RoundedCornerShape(8.dp))
                                .padding(horizontal = scaled(24f), vertical = scaled(10f))
                        ),
                        onClick = remember(this) { PermissionAction(this, 1) }
                    )
                }
            }
        }
    }

    @Composable
    fun GeneralOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val settings = process.settings
        // Actions are keyed on this panel, so recompositions reuse the same instances and a new
        // panel gets new ones.
        val primaryAction = remember(this) { BackgroundAction(this, 2) }
        val secondaryAction = remember(this) { BackgroundAction(this, 3) }
        val changeAction = remember(this) { BackgroundValueAction(this, 3) }
        OptionsPanel(settings, primaryAction, secondaryAction, changeAction).Content()
    }

    fun applyBackgroundList() {
        val viewModel = second as BackgroundViewModel
        // Marks the session as applied so a later confirm commits the changes instead of
        // cancelling them.
        viewModel.isApplied = true
        val editor = first as EditorViewModel
        val list = viewModel.backgroundList
        (editor.configHolder.config as VisualConfigModel).setBackgroundList(list)
        // Sent after the list is written to the config, so the update sees the new backgrounds.
        editor.update(StateUpdate(12))
    }

    override fun w(value: xb.f_2, state: Cb.f_2) {
        (first as PatternPanel).w(value, state)
    }

    fun cancelBackground() {
        (first as EditorViewModel).revertChanges()
        val viewModel = second as BackgroundViewModel
        viewModel.resetSelection()
        viewModel.navigate(Route.INTERMEDIATE_BACKGROUND)
        // Cleared so the next session starts unapplied.
        viewModel.isApplied = false
    }

    @Composable
    fun ColorOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val type = process.type
        // Only the active type's value is passed. The other editor gets a fresh default model, so
        // it never shows values left from another type.
        val color = if (type == BackgroundType.BG_COLOR) process.color else ColorModel()
        val gradient = if (type == BackgroundType.BG_GRADIENT) process.gradient else GradientModel()
        val primaryAction = remember(this) { BackgroundAction(this, 0) }
        val secondaryAction = remember(this) { BackgroundAction(this, 1) }
        val colorChangeAction = remember(this) { BackgroundValueAction(this, 0) }
        val gradientChangeAction = remember(this) { BackgroundValueAction(this, 1) }
        OptionsPanel(color, gradient, primaryAction, secondaryAction, colorChangeAction, gradientChangeAction).Content()
    }

    fun confirmBackground() {
        val viewModel = second as BackgroundViewModel
        // Nothing was applied yet, so confirming is the same as cancelling
        if (!viewModel.isApplied) {
            cancelBackground()
            return
        }
        (first as EditorViewModel).commitChanges()
        viewModel.navigate(Route.INTERMEDIATE_BACKGROUND)
        viewModel.isApplied = false
    }

    @Composable
    fun ImageOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val type = process.type
        val isFrame = type == BackgroundType.BG_FRAME
        val isImage = type == BackgroundType.BG_IMAGE
        val image = process.image
        val primaryAction = remember(this) { BackgroundAction(this, 4) }
        val secondaryAction = remember(this) { BackgroundAction(this, 5) }
        val thirdAction = remember(this) { BackgroundAction(this, 6) }
        val changeAction = remember(this) { BackgroundValueAction(this, 4) }
        val editor = first as EditorViewModel
        ImagePanel(isFrame, isImage, image, primaryAction, secondaryAction, thirdAction, changeAction, editor).Content()
    }

    /**
     * Both slots must hold Toggle instances here.
     */
    fun setToggles(firstChecked: Boolean, secondChecked: Boolean) {
        (first as Toggle).setChecked(firstChecked)
        (second as Toggle).setChecked(secondChecked)
    }

    @Composable
    fun PatternOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        // A pattern is only prefilled when the current background is a pattern; otherwise the
        // panel starts from a default model.
        val pattern = if (process.type == BackgroundType.BG_PATTERN) process.pattern else PatternModel()
        val primaryAction = remember(this) { BackgroundAction(this, 9) }
        val secondaryAction = remember(this) { BackgroundAction(this, 10) }
        val changeAction = remember(this) { BackgroundValueAction(this, 5) }
        PatternPanel(pattern, primaryAction, secondaryAction, changeAction).Content()
    }

    @Composable
    fun SelectableItem(selectableItemModel: SelectableItemModel) {
        val factory = fifth as ComponentFactory
        val mediaState = first as MediaListState
        val file = selectableItemModel.file
        // Per-item menu visibility; it is toggled by the menu icon and the flag actions below.
        val showMenu = remember { mutableStateOf(false) }
        val isEditing by mediaState.editMode.collectAsState()
        val isSelected by selectableItemModel.selected.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaled(88f))
                .then(paddingOf(Spacing.SPACER_LEV_3, Spacing.SPACER_LEV_3))
                .pointerInput(Unit, remember(this) { GestureHandler(this, 7) })
                .clickable(onClick = remember(this, selectableItemModel) { ItemAction(9, this, selectableItemModel) }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selection icon shows only outside edit mode; the menu icon below shows only in
            // edit mode.
            if (!isEditing) {
                val renderer = second as ComponentRenderer
                val selected = isSelected
                renderer.Image(
                    IconModel(
                        if (selected) Assets.selectedIcon else Assets.unselectedIcon,
                        size = IconSize.md,
                        tint = if (selected) AppTheme.colors.selected else AppTheme.colors.unselected
                    )
                )
                Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
            }
            val defaultSize = 128
            val items = mediaState.items
            val fileUri = file.uri
            // Collects the characters after the last '/' in reverse order
            var index = fileUri.length - 1
            var name = ""
            // Reads backwards from the end until the first '/', so "a/bc.jpg" gives "gpj.cb". With
            // no '/', the whole uri is taken. An empty uri, or one ending in '/', gives an empty
            // name.
            while (-1 < index && fileUri[index] != '/') {
                name += fileUri[index]
                index--
            }
            // Items are matched by this reversed name, and items created below store the same
            // reversed form, so later lookups for the same uri find them.
            var item = items.firstOrNull { it.name == name }
            // The first time a uri is seen, a 128x128 entry is added to the shared list during
            // composition, so later recompositions reuse it instead of adding another.
            if (item == null) {
                item = MediaItem()
                item.uri = fileUri
                item.name = name
                item.size = Pair(defaultSize, defaultSize)
                items.add(item)
            }
            MediaPreview(item)
            Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
            FileDetails(file)
            if (isEditing) {
                Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
                val renderer = second as ComponentRenderer
                renderer.Image(
                    factory.icon(Assets.menuIcon, AppTheme.colors.textPrimary),
                    onClick = remember { FlagAction(showMenu, 14) }
                )
            }
        }
        // The menu is composed outside the row, so it is not clipped to the row's fixed height.
        if (showMenu.value) {
            OptionsMenu(
                remember { FlagAction(showMenu, 15) },
                remember(this, selectableItemModel) { MenuAction(this, selectableItemModel, showMenu, 24) },
                (third as MenuOptions).items,
                showMenu.value,
                0
            )
        }
    }
}
