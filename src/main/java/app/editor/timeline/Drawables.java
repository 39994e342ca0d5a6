package app.editor.timeline;

import com.draranor.video_editor.R;

/** The timeline's pictures: the handles at the two ends of the selected item. */
public class Drawables {
    public static final int left_marker_icon = R.drawable.left_marker_icon;
    public static final int right_marker_icon = R.drawable.right_marker_icon;
    /** The watermark preview's background (WatermarkPanel kind 7), as its image model takes it: the drawable id as a string. */
    public static final String previewBackground = String.valueOf(R.drawable.watermark_preview_background);
}
