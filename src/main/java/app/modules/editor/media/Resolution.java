package app.modules.editor.media;

/** A video size in pixels. */
public class Resolution {
    public int width;
    public int height;
}
