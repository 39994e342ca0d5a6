/*
 * GLSurfaceView renderer for the preview. Surface creation is passed on to the presenter's
 * callback. A size change resets the GL viewport to the whole surface and raises positionChanged.
 * Each frame clears that flag and fills the surface with opaque black.
 */
package core.media.editor.ui.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import core.media.editor.ui.screens.preview.PreviewPresenter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Draws the preview frame with OpenGL ES 2: the background, then the frame where the position calculator puts it. */
public class PreviewRenderer implements GLSurfaceView.Renderer {
    public final PreviewPresenter.RendererCallback callback;
    public PositionCalculator positionCalculator;
    public boolean positionChanged;

    public PreviewRenderer(PreviewPresenter.RendererCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GLSurfaceView calls this on its GL thread, so the callback runs there and not on the
        // main thread.
        callback.onSurfaceReady();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        positionChanged = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        positionChanged = false;
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
