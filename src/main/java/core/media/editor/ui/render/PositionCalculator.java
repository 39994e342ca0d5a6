package core.media.editor.ui.render;

/** Where the video goes in the preview: its rectangle for the preview's and the video's sizes. */
public interface PositionCalculator {
    float[] calculate(int viewWidth, int viewHeight, int videoWidth, int videoHeight);
}
