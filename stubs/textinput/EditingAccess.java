// Reaches Compose's EditingBuffer members that are internal to ui-text, for textinput.EditBuffer.
package textinput;

import androidx.compose.ui.text.input.EditingBuffer;

/**
 * Java can call Kotlin internal members, which compile to public methods with module-suffixed
 * names.
 */
final class EditingAccess {
    private EditingAccess() {}

    static int selectionStart(EditingBuffer b) { return b.getSelectionStart$ui_text(); }
    static int selectionEnd(EditingBuffer b) { return b.getSelectionEnd$ui_text(); }
    static boolean hasComposition(EditingBuffer b) { return b.hasComposition$ui_text(); }
    static int compositionStart(EditingBuffer b) { return b.getCompositionStart$ui_text(); }
    static int compositionEnd(EditingBuffer b) { return b.getCompositionEnd$ui_text(); }
}
