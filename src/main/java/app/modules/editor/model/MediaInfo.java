package app.modules.editor.model;

import android.net.Uri;

/** A picked video as the old app's screens pass it on: its uri, size, duration, range end, rotation and tracks. */
public class MediaInfo {
    private Uri uri;
    public int width;
    public int height;
    public long duration;
    public long endTime;
    public int rotation;
    public int audioTrack = -1;
    public int videoTrack = -1;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "MediaInfo{" + uri + " " + width + "x" + height + ", " + duration + " ms, rotation " + rotation
                + ", audio " + audioTrack + ", video " + videoTrack + "}";
    }
}
