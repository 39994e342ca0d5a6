package core.media.editor.ui.screens.timeline;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

import core.media.editor.ui.screens.timeline.adapter.FrameAdapter;

import org.draranor.videoeditor.screens.view.timeline.customview.CustomTimeline;

/**
 * The editor's timeline: a CustomTimeline, whose thumbnail list shows the clips' frames and whose
 * EPGView holds the items placed on the tracks; touches on it go to the timeline presenter.
 */
public class TimelineViewImpl extends BaseObservable<TimelineViewImpl.Listener> implements TimelineView {
    public interface Listener {
    }

    public final CustomTimeline timeline;
    public final RecyclerView recyclerView;
    public final FrameAdapter frameAdapter = new FrameAdapter();
    public final View touchArea;

    public TimelineViewImpl(LayoutInflater inflater) {
        super(inflater, null, R.layout.old_editor_timeline);
        timeline = rootView.findViewById(R.id.custom_timeline);
        recyclerView = timeline.thumbList;
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(frameAdapter);
        touchArea = timeline;
    }

    public void refresh() {
        frameAdapter.notifyDataSetChanged();
        timeline.epgView.invalidate();
    }
}
