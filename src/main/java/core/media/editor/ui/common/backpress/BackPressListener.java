package core.media.editor.ui.common.backpress;

/** A part of the editor that may take the back press; true when it did. */
public interface BackPressListener {
    boolean onBackPressed();
}
