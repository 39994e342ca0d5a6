package core.media.editor.ui.render;

/** Fits the whole video in the preview, centred, keeping its aspect ratio. */
public class DefaultPositionCalculator implements PositionCalculator {
    @Override
    public float[] calculate(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        float width = videoWidth * scale;
        float height = videoHeight * scale;
        float left = (viewWidth - width) / 2f;
        float top = (viewHeight - height) / 2f;
        return new float[]{left, top, left + width, top + height};
    }
}
