package core.media.editor.ui.screens.preview;

import android.net.Uri;
import android.view.Surface;

import core.media.editor.model.MediaItem;
import core.media.editor.model.Project;
import core.media.editor.playback.VideoPlayer;
import core.media.editor.ui.render.DefaultPositionCalculator;
import core.media.editor.ui.render.PreviewRenderer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The preview's presenter: its surface shows the project's video, sized to the video's aspect
 * ratio, played by the video player.
 */
public class PreviewPresenter {
    /** What the renderer tells the presenter. */
    public interface RendererCallback {
        void onSurfaceReady();
    }

    public PreviewView view;
    public DefaultPositionCalculator defaultPositionCalculator;
    public PreviewRenderer renderer;
    public VideoPlayer videoPlayer;
    public Uri sourceUri;
    public MediaItem mediaItem;
    public Project project;
    public Surface surface;
    public IjkMediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;
    public final RendererCallback rendererCallback = () -> {
    };

    /** The preview takes the video's aspect ratio within the size it is given. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        PreviewViewImpl preview = (PreviewViewImpl) view;
        android.view.ViewGroup.LayoutParams params = preview.surfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        preview.surfaceView.setLayoutParams(params);
    }
}
