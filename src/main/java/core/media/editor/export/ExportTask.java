package core.media.editor.export;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One FFmpeg step of SavingService's export. Steps run one after another on a single thread, so the
 * service sees their results in turn; a step without arguments has nothing to do and completes with
 * no output.
 */
public class ExportTask {
    public interface Listener {
        void onFinished(boolean isSuccessful, String resultPath);
    }

    public static final ExecutorService runner = Executors.newSingleThreadExecutor();
    public static final AtomicLong sessionIds = new AtomicLong(1L << 40);

    public final Listener listener;
    public final String outputPath;
    public String[] arguments;
    public final long sessionId = sessionIds.incrementAndGet();
    public volatile boolean completed;
    public volatile boolean cancelled;

    public ExportTask(Listener listener, String outputPath, String... arguments) {
        this.listener = listener;
        this.outputPath = outputPath;
        this.arguments = arguments;
    }

    public String[] buildArguments() {
        return arguments;
    }

    public void start() {
        runner.execute(() -> {
            if (cancelled) return;
            String[] args = buildArguments();
            int returnCode = 0;
            if (args != null && args.length > 0) {
                try {
                    returnCode = FFmpegKitConfig.nativeFFmpegExecute(sessionId, args);
                } catch (Exception e) {
                    returnCode = -1;
                }
            }
            completed = returnCode == 0;
            if (!cancelled) listener.onFinished(completed, completed ? getOutputPath() : "ffmpeg returned " + returnCode);
        });
    }

    public void cancel() {
        cancelled = true;
        FFmpegKitConfig.nativeFFmpegCancel(sessionId);
    }

    public boolean isCompleted() {
        return completed;
    }

    /** The file this step wrote, or null when it had nothing to write. */
    public String getOutputPath() {
        return arguments == null || arguments.length == 0 ? null : outputPath;
    }
}
