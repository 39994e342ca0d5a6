package app.session;

import app.ffmpeg.SessionRelay;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One FFmpeg execution: its arguments, the relays that hear its end, logs and statistics, and its
 * state. state is CREATED, RUNNING (2, the state in which a cancel reaches FFmpeg), FAILED or
 * COMPLETED; returnCode is set when it completes.
 */
public final class ExecutionSession {
    public static final int CREATED = 1;
    public static final int RUNNING = 2;
    public static final int FAILED = 3;
    public static final int COMPLETED = 4;

    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    public final long id;
    public final String[] arguments;
    public final SessionRelay completeCallback;
    public final SessionRelay logCallback;
    public final SessionRelay statisticsCallback;
    public final FFmpegKitConfig.LogRedirectionStrategy logRedirectionStrategy;
    public volatile int state = CREATED;
    public volatile Integer returnCode;
    public volatile String failStackTrace;
    public Future future;

    public ExecutionSession(String[] arguments, SessionRelay completeCallback, SessionRelay logCallback,
            SessionRelay statisticsCallback, FFmpegKitConfig.LogRedirectionStrategy logRedirectionStrategy) {
        this.id = sessionIdGenerator.getAndIncrement();
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.logRedirectionStrategy = logRedirectionStrategy;
        FFmpegKitConfig.addSession(this);
    }

    public void startRunning() {
        this.state = RUNNING;
    }

    public void complete(int returnCode) {
        this.returnCode = returnCode;
        this.state = COMPLETED;
    }

    public void fail(Exception exception) {
        this.failStackTrace = android.util.Log.getStackTraceString(exception);
        this.state = FAILED;
    }

    /** SUCCESS is 0 as FFmpeg returns it. */
    public boolean isSuccess() {
        return returnCode != null && returnCode == 0;
    }

    /** CANCEL is 255 as FFmpeg returns it after a cancel. */
    public boolean isCancel() {
        return returnCode != null && returnCode == 255;
    }
}
