package core.media.editor.ui.screens.editor;

/** A panel open over the editor; the back press closes the latest. */
public interface Popup {
    void close();
}
