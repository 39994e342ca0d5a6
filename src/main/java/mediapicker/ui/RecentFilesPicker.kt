/*
 * Draws the media picker's top bar and keeps its small UI state: back, title and menu buttons in
 * one row, each wired to a PickerCallback of its own kind with this picker as owner. Header has to
 * run before the callbacks can do anything, since it stores selectionUpdater, which every callback
 * checks for null. The lateinit states must be assigned before the first composition, because
 * reading one earlier throws. toggle flips the header between its two states, and the kind 2
 * callback copies the result onto the other panels.
 */
package mediapicker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grid.SelectionUpdater
import app.io.AppUtils
import app.ui.colors.AppColors
import app.ui5.UiComponents
import app.ui.dimens.Dimens
import app.ui.sizes.IconSizes
import app.ui.typography.AppTypography

class RecentFilesPicker {
    lateinit var appUtils: AppUtils
    lateinit var uiComponents: UiComponents
    lateinit var backVisible: MutableState<Boolean>
    lateinit var menuVisible: MutableState<Boolean>
    lateinit var expanded: MutableState<Boolean>
    /**
     * When true, toggle leaves backVisible as it is, and Header resets it to false.
     */
    var backLocked: Boolean = false
    /**
     * Stays null until Header stores one; while it is null, taps still toggle the header but reach
     * no panel.
     */
    var selectionUpdater: SelectionUpdater? = null
    lateinit var visible: MutableState<Boolean>
    lateinit var title: MutableState<String>

    /** The header's title, as a search's result names it (EditorActionLambda kind 6). */
    val folderTitle: MutableState<String> get() = title

    @Composable
    fun BackButton() {
        val enabled = backVisible.value
        // remember keyed on this keeps the same callback object across recompositions while this
        // picker stays the same, so the click modifier gets a stable listener.
        val onClick = remember(this) { PickerCallback(this, 1) }
        uiComponents.AssetIcon(
            "ic_media_picker_back_arrow.png",
            appUtils.iconClickModifier(onClick, enabled),
            AppColors.picker.iconTint
        )
    }

    @Composable
    fun MenuButton() {
        val enabled = menuVisible.value
        val onClick = remember(this) { PickerCallback(this, 0) }
        uiComponents.AssetIcon(
            "ic_media_picker_kebab_menu.png",
            appUtils.iconClickModifier(onClick, enabled),
            AppColors.picker.iconTint
        )
    }

    @Composable
    fun Header(updater: SelectionUpdater?, title: String = "Recent files") {
        // Each composition of Header overwrites these, so the back button is shown again and the
        // lock cleared even after an earlier toggle hid it.
        selectionUpdater = updater
        backVisible.value = true
        this.title.value = title
        backLocked = false
        TopBar()
    }

    @Composable
    fun TitleButton() {
        val onClick = remember(this) { PickerCallback(this, 2) }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickable(interactionSource = MutableInteractionSource(), indication = null) { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            uiComponents.Label(title.value, AppTypography.title, AppColors.picker.titleTint)
            Spacer(Modifier.width(Dimens.iconSpacing))
            uiComponents.AssetIcon(
                if (expanded.value) "ic_media_picker_down_arrow.png" else "ic_media_picker_up_arrow.png",
                Modifier.size(IconSizes.small),
                AppColors.picker.titleTint
            )
        }
    }

    @Composable
    fun TopBar() {
        // Nothing is drawn while visible is false, including the three buttons.
        if (!visible.value) {
            return
        }
        Column(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopCenter)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding.dp, vertical = Dimens.verticalPadding.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton()
                TitleButton()
                MenuButton()
            }
        }
    }

    /**
     * Each call flips all three states, so with backLocked false two calls return everything to
     * where it started.
     */
    fun toggle() {
        if (!backLocked) {
            backVisible.value = !backVisible.value
        }
        menuVisible.value = !menuVisible.value
        expanded.value = !expanded.value
    }
}
