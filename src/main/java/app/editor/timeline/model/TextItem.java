package app.editor.timeline.model;

/** A timeline item drawn with a text. */
public class TextItem extends TimelineItem {
    public String text;
}
