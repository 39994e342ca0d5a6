package app.editor.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.assets.DialogAssets
import app.callbacks.ActionCallback
import app.callbacks.ContentCallback
import app.components.EditorComponents
import app.content.TitleFieldContent
import app.drafts.RenameState
import app.editor.actions.OptionAction
import app.editor.header.HeaderAction
import app.editor.header.HeaderState
import app.editor.helpline.HelplineOptionList
import app.editor.model.CheckableOption
import app.editor.model.HelplineOption
import app.editor.rename.DismissRenameAction
import app.editor.speed.SpeedState
import app.editor.types.HelplineType
import app.editor.types.OptionCategory
import app.editor.types.SpeedMode
import app.handlers.ConfirmRenameAction
import app.state.ObservableValue
import app.theme.AppTheme
import app.uikit.UiFactory
import com.draranor.editor.data.models.DraftCardModel

/**
 * Every field is Any? and is cast where it is used, so its type depends on the entry point. For
 * example, state is read as UiFactory in CollapsibleHeader and Content, as RenameState in
 * RenameProjectDialog, and as ObservableValue<Int> in reset. A field that holds another type
 * throws ClassCastException at the cast.
 */
class AnnotationLoader : ActionCallback, ContentCallback {
    @JvmField var variant: Int = 0
    @JvmField var source: Any? = null
    @JvmField var items: Any? = null
    @JvmField var state: Any? = null
    @JvmField var view: Any? = null
    @JvmField var entries: Any? = null
    @JvmField var selection: Any? = null

    @Composable
    fun HelplineOptionsPanel() {
        val selectedHelpline = com.bumptech.glide.c_2.C(selection as ObservableValue<HelplineType>)
        Column(
            modifier = Modifier.width(AppTheme.scaledDp(256f)).height(AppTheme.scaledDp(164f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(10f), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            for (option in (items as HelplineOptionList).items) {
                Box(
                    modifier = Modifier
                        .width(AppTheme.scaledDp(256f))
                        .height(AppTheme.scaledDp(48f))
                        .border(AppTheme.scaledDp(1f), AppTheme.colors.outline, RoundedCornerShape(AppTheme.scaledDp(8f)))
                        .padding(AppTheme.scaledDp(12f))
                        .clickable(onClick = remember(this@AnnotationLoader, option) { OptionAction(11, this@AnnotationLoader, option) })
                ) {
                    HelplineOptionRow(option)
                }
            }
        }
        // This runs after the option list, with the selection value read during this composition.
        drawHelpline(selectedHelpline.value)
    }

    @Composable
    fun SpeedActionButton() {
        (view as EditorComponents).ActionButton(remember(this) { SpeedPanelAction(this, 1) })
    }

    @Composable
    fun HelplineOptionRow(helplineOption: HelplineOption) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(6f), Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            (view as EditorComponents).PrimaryText(helplineOption.title)
            (view as EditorComponents).SecondaryText(helplineOption.description)
        }
    }

    @Composable
    fun CollapsibleHeader() {
        val header = selection as HeaderState
        // A minimum of 158 matches the larger of the two inner header heights used below.
        Column(modifier = Modifier.fillMaxWidth().heightIn(min = AppTheme.scaledDp(158f))) {
            val styles = state as UiFactory
            val expanded = header.expanded
            // Collapsed header is shorter and gets more padding
            val height = if (expanded.value) 86f else 158f
            val padding = if (expanded.value) 16f else 2f
            Column(
                modifier = styles.headerModifier(height, padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeaderTitle()
            }
            // Details are composed only while expanded is true. Collapsing removes them from the
            // composition.
            if (expanded.value) {
                HeaderDetails()
            }
        }
    }

    @Composable
    fun RenameProjectDialog() {
        val styles = source as UiFactory
        val renameState = state as RenameState
        val visible = com.bumptech.glide.c_2.C(renameState.visible as ObservableValue<Boolean>)
        val title = remember { mutableStateOf("") }
        if (visible.value) {
            // While the dialog is visible, each recomposition copies the draft's projectTitle into
            // title. While it is hidden, title keeps its last value.
            title.value = (renameState.draft as DraftCardModel).projectTitle
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        val components = view as EditorComponents
        val header = styles.dialogHeader(DialogAssets.titleIcon, AppTheme.strings.projectTitleHeading)
        val content = TitleFieldContent(27, this, title)
        // Keyed on this and keyboardController, so the dismiss and confirm callbacks are rebuilt
        // only when one of those changes, not on every recomposition.
        val onDismiss = remember(this, keyboardController) { DismissRenameAction(2, this, keyboardController) }
        val onConfirm = remember(this, keyboardController) { ConfirmRenameAction(this, keyboardController, title, 9) }
        val confirmStyle = styles.buttonStyle(
            AppTheme.strings.confirmLabel,
            AppTheme.colors.primary,
            AppTheme.colors.onPrimary,
            AppTheme.colors.outline
        )
        components.InputDialog(
            header,
            content,
            onDismiss,
            onConfirm,
            confirmStyle,
            styles.buttonStyle(
                AppTheme.strings.dismissLabel,
                AppTheme.colors.surface,
                AppTheme.colors.onSurface,
                Color.Transparent
            ),
            visible.value
        )
    }

    @Composable
    fun Content() {
        // Variant 0 shows the speed panel. Any other value, negatives included, shows the header
        // layout.
        when (variant) {
            0 -> {
                val speedMode = com.bumptech.glide.c_2.C((selection as SpeedState).mode)
                // Modes other than SPEED_NORMAL and SPEED_CURVE fall through to the default
                // content. The action button is shown in every case.
                if (speedMode.value == SpeedMode.SPEED_NORMAL) {
                    SpeedNormalContent(speedMode.value)
                } else if (speedMode.value == SpeedMode.SPEED_CURVE) {
                    SpeedCurveContent(speedMode.value)
                } else {
                    DefaultSpeedContent()
                }
                SpeedActionButton()
            }
            else -> {
                TopBar()
                Column(
                    modifier = (state as UiFactory).contentModifier(),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    PrimaryContent()
                    SecondaryContent()
                }
                (view as EditorComponents).ActionButton(remember(this) { HeaderAction(this, 2) })
            }
        }
    }

    /**
     * Each list is cleared before it is refilled, so repeated calls leave the same contents.
     * categories ends up holding every OptionCategory in declaration order, and entries holds
     * exactly five unchecked options.
     */
    fun reset() {
        (state as ObservableValue<Int>).update(-1)
        val visibility = view as ObservableValue<Boolean>
        visibility.update(false)
        val categories = items as ArrayList<OptionCategory>
        categories.clear()
        val entries = this.entries as ArrayList<CheckableOption>
        entries.clear()
        (source as ObservableValue<String>).update("")
        (selection as ObservableValue<Boolean>).update(false)
        for (category in OptionCategory.values()) {
            categories.add(category)
        }
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.firstOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.secondOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.thirdOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.fourthOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.fifthOptionLabel))
    }
}
