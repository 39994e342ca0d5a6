/*
 * RecyclerView adapter over FrameList's items. Each row is an ImageView showing one thumbnail or a
 * grey placeholder, and tapping it reports that FrameItem to the listener, which
 * TimelinePresenter's frameListener uses to seek. FrameList.update swaps the data and refreshes
 * the whole strip.
 */
package core.media.editor.ui.screens.timeline.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.media.editor.ui.screens.timeline.items.FrameItem;

import java.util.ArrayList;
import java.util.List;

/** The timeline's thumbnail strip: one square per frame; a tap tells the listener its time. */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public interface Listener {
        void onFrameClicked(FrameItem frame);
    }

    public final Object lock = new Object();
    public final FrameList frameList = new FrameList();
    public Listener listener;

    /** The frames shown; update replaces them and redraws the strip. */
    public class FrameList {
        public final List<FrameItem> items = new ArrayList<>();

        /**
         * FrameList is an inner class so update can reach the adapter's notifyDataSetChanged. Like
         * any adapter notification, it belongs on the main thread.
         */
        public void update(List<FrameItem> frames) {
            items.clear();
            items.addAll(frames);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 56 dp converted to pixels and truncated; at density 2.75 each square is 154 px.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FrameItem frame = frameList.items.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Frames without a bitmap alternate dark and light grey by position, so neighbouring
        // placeholders stay distinct.
        if (frame.bitmap != null) image.setImageBitmap(frame.bitmap);
        else image.setImageDrawable(new android.graphics.drawable.ColorDrawable(position % 2 == 0 ? Color.DKGRAY : Color.GRAY));
        // Whole seconds, truncated: a frame at 2500 ms reads "frame 2 s".
        image.setContentDescription("frame " + frame.timeMs / 1000 + " s");
        // Set again on each bind because holders are recycled. The lambda captures this position's
        // frame, and the listener is read at click time, so it may be set later.
        image.setOnClickListener(v -> {
            if (listener != null) listener.onFrameClicked(frame);
        });
    }

    @Override
    public int getItemCount() {
        return frameList.items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}
