package app.canvas

import androidx.compose.ui.unit.DpSize
import app.model2.IconAttributeModel
import com.draranor.video_editor.R
import model.FontWeights
import theme.AppTheme

/**
 * Icon resource ids as the attribute models carry them (a drawable id written as a string; the
 * drawables are placeholders), and the size an icon model asks for.
 */
object ResIds {
    val checkIcon: String = R.drawable.ic_check.toString()
    val toggleOnIcon: String = R.drawable.ic_toggle_on.toString()
    val toggleOffIcon: String = R.drawable.ic_toggle_off.toString()
    val reverseIcon: String = R.drawable.ic_reverse.toString()
    val menuIcon: String = R.drawable.ic_menu.toString()

    // A check box's two states and the toggle row's icon (EditorContext's state icon and toggle row)
    val checkedIcon: String = R.drawable.ic_check.toString()
    val uncheckedIcon: String = R.drawable.ic_unchecked.toString()
    val toggleIcon: String = R.drawable.ic_toggle.toString()

    // The editor's player controls and selection frame (EditorTimelineView, as IconNames)
    val play: String = R.drawable.ic_play.toString()
    val pause: String = R.drawable.ic_pause.toString()
    val rewind: String = R.drawable.ic_rewind.toString()
    val forward: String = R.drawable.ic_forward.toString()
    val trailingControl: String = R.drawable.ic_close.toString()
    val dragHandleLight: String = R.drawable.ic_drag_handle_light.toString()
    val dragHandleDark: String = R.drawable.ic_drag_handle_dark.toString()
    val stickerPrimaryAction: String = R.drawable.ic_delete.toString()
    val stickerSecondaryAction: String = R.drawable.ic_duplicate.toString()
    val stickerScopeAction: String = R.drawable.ic_action.toString()

    // The editor page's top bar (composer.StickerPanelComposer)
    val undo: String = R.drawable.ic_undo.toString()
    val redo: String = R.drawable.ic_redo.toString()
    val fitToScreen: String = R.drawable.ic_fit.toString()
    val export: String = R.drawable.ic_export.toString()

    /** A custom width and height (both set) win; otherwise the size step, scaled to the screen. */
    fun iconSize(model: IconAttributeModel): DpSize {
        if (model.customWidth > 0 && model.customHeight > 0) {
            return DpSize(AppTheme.scaled(model.customWidth.toFloat()), AppTheme.scaled(model.customHeight.toFloat()))
        }
        val side = when (model.iconSizeType) {
            FontWeights.xxs -> 12f
            FontWeights.xs -> 14f
            FontWeights.sm -> 16f
            FontWeights.md -> 20f
            FontWeights.xl -> 32f
            FontWeights.xxl -> 40f
            else -> 24f
        }
        return DpSize(AppTheme.scaled(side), AppTheme.scaled(side))
    }

    /** iconSize packed as the compiled icon row reads it: the width's float bits high, the height's low (MediaHelper.iconAttribute). */
    fun sizeOf(model: IconAttributeModel): Long {
        val size = iconSize(model)
        return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xffffffffL)
    }
}
