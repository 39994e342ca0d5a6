package core.media.editor.ui.overlay;

/** Something drawn over the preview (a text, a sticker) for a time range. */
public class OverlayItem {
    public long start;
    public long end;
}
