package core.media.editor.ui.screens.timeline;

/** The editor's timeline. */
public interface TimelineView {
}
