package app.modules.core.base;

import android.os.Handler;
import android.os.Looper;

import app.modules.editor.execution.ExecutionObserver;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs FFmpeg commands one after another off the main thread (through the FFmpeg stand-in) and
 * tells its listeners, on the main thread, whether all of them succeeded.
 */
public class TaskRunner {
    private static final AtomicLong sessionIds = new AtomicLong(1L << 41);

    public final Set<ExecutionObserver.Listener> listeners = new LinkedHashSet<>();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The duration (ms) of the media the commands work on, for progress. */
    public long duration;

    public void execute(List<String[]> commands, long duration) {
        this.duration = duration;
        worker.execute(() -> {
            boolean successful = true;
            for (String[] command : commands) {
                try {
                    successful = FFmpegKitConfig.nativeFFmpegExecute(sessionIds.incrementAndGet(), command) == 0;
                } catch (Exception e) {
                    successful = false;
                }
                if (!successful) break;
            }
            boolean result = successful;
            mainHandler.post(() -> {
                for (ExecutionObserver.Listener listener : listeners) listener.onExecutionFinished(result);
            });
        });
    }
}
