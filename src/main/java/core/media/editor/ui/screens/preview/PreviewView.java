package core.media.editor.ui.screens.preview;

/** The editor's preview area. */
public interface PreviewView {
}
