package app.editor.ui.screens.edit.timeline;

import app.editor.timeline.model.TimelineItem;

import org.draranor.timeline.EPGView;

/** What the timeline tells its screen: the selection changed, an item was moved or resized. */
public interface TimelineView extends EPGView.SelectionListener {
    void onSelectionChanged(TimelineItem item, boolean selected);

    void onItemChanged(TimelineItem item);
}
