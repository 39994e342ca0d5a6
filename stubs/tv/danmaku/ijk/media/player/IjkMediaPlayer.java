// Stands in for ijkplayer's IjkMediaPlayer (its native FFmpeg player libraries are not served): the
// members the old editor calls, which have nothing to play here.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public void pause() {
    }

    public void stop() {
    }

    public void release() {
    }
}
