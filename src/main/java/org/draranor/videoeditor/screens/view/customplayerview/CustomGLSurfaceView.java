/*
 * GLSurfaceView subclass that only forwards the context-and-attributes constructor, which layout
 * inflation needs.
 */
package org.draranor.videoeditor.screens.view.customplayerview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class CustomGLSurfaceView extends GLSurfaceView {

    public CustomGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
