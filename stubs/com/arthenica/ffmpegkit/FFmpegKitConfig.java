// Stands in for com.arthenica.ffmpegkit.FFmpegKitConfig of ffmpeg-kit (retired, not served; its
// native FFmpeg libraries are not here). Only the members the project calls, under the names it
// calls them: e() (the static setup the queue calls on first use, nothing to set up here), g (the
// executor that async sessions run on), j (the global log redirection strategy),
// nativeFFmpegExecute / nativeFFmpegCancel / messagesInTransmit, getSafParameter(ForWrite), and
// addSession (the session registry that the native callbacks look sessions up in).
// The native FFmpeg is handed on to the machine's ffmpeg program (Debian's package): an execution
// runs it with the session's arguments ("saf:<fd>" parameters resolved to the files they opened),
// passes each log line to the session's log callback and each statistics line (time=...) to its
// statistics callback, and returns its exit code; a cancel stops the program (255, as FFmpeg's).
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import app.session.ExecutionSession;
import app.session.LogEntry;
import app.session.ProgressEntry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    /** Where session logs go (ffmpeg-kit's LogRedirectionStrategy). */
    public enum LogRedirectionStrategy {
        ALWAYS_PRINT_LOGS, PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED, PRINT_LOGS_WHEN_GLOBAL_CALLBACK_NOT_DEFINED,
        PRINT_LOGS_WHEN_SESSION_CALLBACK_NOT_DEFINED, NEVER_PRINT_LOGS
    }

    public static final ExecutorService g = Executors.newFixedThreadPool(10);
    public static LogRedirectionStrategy j = LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;

    private FFmpegKitConfig() {
    }

    private static final Map<Long, ExecutionSession> sessions = new ConcurrentHashMap<>();
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final List<ParcelFileDescriptor> openDescriptors = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Pattern SAF = Pattern.compile("saf:(\\d+)(\\.\\w+)?");
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    public static void e() {
    }

    /** Keeps [session] where the callbacks of its execution find it. */
    public static void addSession(ExecutionSession session) {
        sessions.put(session.id, session);
    }

    /** Runs the ffmpeg program with [arguments]; returns its exit code. */
    public static int nativeFFmpegExecute(long sessionId, String[] arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        for (String argument : arguments) {
            Matcher saf = SAF.matcher(argument);
            command.add(saf.matches() ? new File("/proc/self/fd/" + saf.group(1)).getCanonicalPath() : argument);
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        running.put(sessionId, process);
        ExecutionSession session = sessions.get(sessionId);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            StringBuilder line = new StringBuilder();
            int c;
            // Statistics lines end with a carriage return, log lines with a new line.
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    deliver(session, line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) {
                deliver(session, line.toString());
            }
            return process.waitFor();
        } finally {
            running.remove(sessionId);
            sessions.remove(sessionId);
        }
    }

    private static void deliver(ExecutionSession session, String line) {
        if (session == null) {
            return;
        }
        Matcher time = TIME.matcher(line);
        if (line.startsWith("frame=") || line.startsWith("size=")) {
            if (time.find() && session.statisticsCallback != null) {
                double seconds = Integer.parseInt(time.group(2)) * 3600 + Integer.parseInt(time.group(3)) * 60 + Double.parseDouble(time.group(4));
                session.statisticsCallback.onLogMessage(new ProgressEntry(session.id, String.valueOf(time.group(1).isEmpty() ? seconds : -seconds), line));
            }
        } else if (session.logCallback != null) {
            session.logCallback.appendLog(new LogEntry(session.id, line + "\n"));
        }
    }

    /** Stops the execution of [sessionId], or every one when it is 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Map.Entry<Long, Process> entry : running.entrySet()) {
            if (sessionId == 0 || entry.getKey() == sessionId) {
                entry.getValue().destroy();
            }
        }
    }

    /** Callbacks are delivered before an execution returns: none is ever in transit. */
    public static int messagesInTransmit(long sessionId) {
        return 0;
    }

    /** A "saf:<fd>.<extension>" path for [uri], opened through the content resolver in [openMode]. */
    public static String getSafParameter(Context context, Uri uri, String openMode) {
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, openMode);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            // The descriptor stays open (held here) for FFmpeg to use; getFd rather than detachFd,
            // which Robolectric's ParcelFileDescriptor can't do.
            openDescriptors.add(descriptor);
            return "saf:" + descriptor.getFd() + (extension == null ? "" : "." + extension);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Requesting FFmpegKit SAF parameter failed for " + uri, e);
        }
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        return getSafParameter(context, uri, "w");
    }
}
