/*
 * Watches global layout passes for the soft keyboard going from visible to hidden. On that
 * transition it copies the draft input text into the editor's TextUIModel and sets the editor mode
 * to TEXT_EDIT, the same steps as StateAction kind 6. wasVisible carries the previous visibility
 * from one pass to the next.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.editor.ui.TextContainerUtils
import app.draft2.TextDraftModel
import app.state.ObservableValue
import model.ColorSelectionType
import app.editor.shadow.TextUIModel
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    val view: View,
    val wasVisible: Ref.BooleanRef,
    val owner: TextContainerUtils
) : ViewTreeObserver.OnGlobalLayoutListener {
    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(this.view)
        // With no root insets yet, the keyboard counts as visible, so a pass without insets never
        // triggers the hidden transition.
        val visible = if (rootWindowInsets != null) rootWindowInsets.isVisible(
            WindowInsetsCompat.Type.ime()
        ) else true
        val wasVisibleValue = this.wasVisible.element
        // The keyboard was just hidden: copy the draft text back and return to edit mode.
        if (!visible && wasVisibleValue) {
            val textContainerUtils = this.owner
            val editor = textContainerUtils.editor as TextContainerUtils
            (editor.state as ObservableValue<TextUIModel>).value.text.value =
                (textContainerUtils.state as ObservableValue<TextDraftModel>).value.input.text.value
            (editor.mode as ObservableValue<ColorSelectionType>).value = ColorSelectionType.TEXT_EDIT
        }

        this.wasVisible.element = visible
    }
}
