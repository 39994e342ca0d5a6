/*
 * A BasePlayer that also holds the Context it was made with; all of its playback comes from
 * BasePlayer.
 */
package core.media.editor.playback;

import android.content.Context;

/** The editor's video player. */
public class VideoPlayer extends BasePlayer {
    public final Context context;

    public VideoPlayer(Context context) {
        this.context = context;
    }
}
