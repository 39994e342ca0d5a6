/*
 * Uses MediaMetadataRetriever to take thumbnails from one clip at one-second steps across a
 * millisecond range. It also groups the held frame list by clip order.
 */
package core.media.editor.ui.screens.timeline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import core.media.editor.model.MediaItem;
import core.media.editor.ui.screens.timeline.items.FrameItem;

import java.util.ArrayList;
import java.util.List;

/** Takes one frame a second from each clip's trimmed range, for the timeline's thumbnail strip. */
public class FrameExtractor {
    public static final long STEP_MS = 1000L;

    public final Context context;
    public final List<FrameItem> frames = new ArrayList<>();

    public FrameExtractor(Context context) {
        this.context = context;
    }

    public List<FrameItem> extractFrames(Uri uri, long start, long end) {
        List<FrameItem> extracted = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Yields at least one frame: start 500 and end 3200 give 500, 1500 and 2500, and an
            // empty or reversed range gives only start.
            for (long time = start; time < Math.max(end, start + 1); time += STEP_MS) {
                // The retriever takes microseconds and returns the nearest sync frame, so a
                // thumbnail may come from slightly off its time. A null bitmap shows as a
                // placeholder in the strip.
                Bitmap frame = retriever.getFrameAtTime(time * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                extracted.add(new FrameItem(uri, time, frame));
            }
        } catch (RuntimeException e) {
            // Frames already taken are kept, and one without a bitmap is added at start.
            extracted.add(new FrameItem(uri, start, null));
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return extracted;
    }

    /** The frames taken so far, of the given clips, in the clips' order. */
    public ArrayList<FrameItem> collectFrames(List<MediaItem> mediaItems) {
        ArrayList<FrameItem> collected = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            for (FrameItem frame : frames) {
                // A clip listed twice gets its frames twice, and frames of clips that are not
                // listed are left out.
                if (frame.source.equals(item.getUri())) collected.add(frame);
            }
        }
        return collected;
    }
}
