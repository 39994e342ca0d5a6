/*
 * Inflates the editor screen layout and looks up its three containers by ID. VideoEditorPresenter
 * casts editorView to this type and adds the preview and timeline roots to the first and last of
 * these containers.
 */
package core.media.editor.ui.screens.editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.modules.core.base.BaseView;

import com.draranor.video_editor.R;

/** The editor screen: the preview, the playback controls, the timeline and the menu, top to bottom. */
public class VideoEditorView extends BaseView {
    public final FrameLayout previewContainer;
    public final FrameLayout controlsContainer;
    public final LinearLayout timelineContainer;

    public VideoEditorView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_activity_video_editor);
        previewContainer = rootView.findViewById(R.id.preview_container);
        controlsContainer = rootView.findViewById(R.id.controls_container);
        timelineContainer = rootView.findViewById(R.id.timeline_container);
    }
}
