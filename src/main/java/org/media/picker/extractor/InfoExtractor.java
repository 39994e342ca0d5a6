/*
 * Reads a picked video's metadata with MediaMetadataRetriever, packs it into a result Intent with
 * result code 1, and finishes the activity. The listener is told to show progress first and to
 * hide it in the finally block whether or not reading fails. It hears of completion only after
 * success, just before finish. Any failure from the data source or from number parsing propagates
 * to the caller without setResult being called.
 */
package org.media.picker.extractor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Reads what the option screen needs of a picked video (size, duration, rotation, which tracks it
 * has) and returns it as the picker's result: code 1 with the details as extras.
 */
public class InfoExtractor {
    public interface Listener {
        void onProgressVisibilityChanged(boolean visible);

        void onExtractionComplete();
    }

    public final Listener listener;

    public InfoExtractor(Listener listener) {
        this.listener = listener;
    }

    public void extract(Activity activity, Uri uri) throws Exception {
        listener.onProgressVisibilityChanged(true);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, uri);
            int width = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            long duration = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            int rotation = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            // Track indexes are derived here: video is 0 when a positive width was read, else -1;
            // audio follows video, so a file with audio and no width gets audio 0.
            int videoTrack = width > 0 ? 0 : -1;
            int audioTrack = hasAudio ? videoTrack + 1 : -1;
            Intent data = new Intent()
                    .putExtra("uri", uri.toString())
                    .putExtra("width", width)
                    .putExtra("height", height)
                    .putExtra("duration", duration)
                    .putExtra("rotation", rotation)
                    .putExtra("audio_track", audioTrack)
                    .putExtra("video_track", videoTrack)
                    .putExtra("track_info", "video " + videoTrack + " " + width + "x" + height + ", audio " + audioTrack);
            activity.setResult(1, data);
        } finally {
            retriever.release();
            listener.onProgressVisibilityChanged(false);
        }
        listener.onExtractionComplete();
        activity.finish();
    }

    private static int number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        // A missing key reads as 0; a non-numeric value throws NumberFormatException out of
        // extract.
        return value == null ? 0 : Integer.parseInt(value.trim());
    }
}
