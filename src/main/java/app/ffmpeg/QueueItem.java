/*
 * One pending FFmpeg command: its argument list and the listener to notify.
 */
package app.ffmpeg;

public final class QueueItem {
    public String[] arguments;
    public SessionListener listener;
}
