/*
 * Callbacks for one FFmpeg run; onStart defaults to nothing, the rest are required.
 */
package app.ffmpeg;

public abstract class SessionListener {
    public abstract void onEnd();
    public abstract void onFailure(String error);
    public abstract void onLog(String log);
    public abstract void onOutput(String output);
    public void onStart() {}
}
