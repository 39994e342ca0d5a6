/*
 * Inflates the preview layout, whose root must be a FrameLayout or the cast throws, and finds the
 * GL surface inside it. PreviewPresenter resizes that surface, and VideoEditorPresenter.update
 * asks it to redraw.
 */
package core.media.editor.ui.screens.preview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.modules.core.base.BaseView;

import com.draranor.video_editor.R;

import org.draranor.videoeditor.screens.view.customplayerview.CustomGLSurfaceView;

/** The preview: a GL surface in its container. */
public class PreviewViewImpl extends BaseView implements PreviewView {
    public final FrameLayout container;
    public final CustomGLSurfaceView surfaceView;

    public PreviewViewImpl(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_editor_preview);
        container = (FrameLayout) rootView;
        surfaceView = rootView.findViewById(R.id.preview_surface);
    }
}
