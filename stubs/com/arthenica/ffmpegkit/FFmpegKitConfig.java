// Stands in for com.arthenica.ffmpegkit.FFmpegKitConfig of ffmpeg-kit (retired, not served; its
// native FFmpeg libraries are not here). Only the members the project calls, under the names it
// calls them: e() (the static setup the queue calls on first use, nothing to set up here), g (the
// executor that async sessions run on), j (the global log redirection strategy),
// nativeFFmpegExecute / nativeFFmpegCancel / messagesInTransmit, getSafParameter(ForWrite).
// There is no FFmpeg: every execution ends at once with RETURN_CODE_NOT_AVAILABLE and no output.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKitConfig {
    /** What an execution returns here: FFmpeg is not available (neither SUCCESS 0 nor CANCEL 255). */
    public static final int RETURN_CODE_NOT_AVAILABLE = 1;

    /** Where session logs go (ffmpeg-kit's LogRedirectionStrategy). */
    public enum LogRedirectionStrategy {
        ALWAYS_PRINT_LOGS, PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED, PRINT_LOGS_WHEN_GLOBAL_CALLBACK_NOT_DEFINED,
        PRINT_LOGS_WHEN_SESSION_CALLBACK_NOT_DEFINED, NEVER_PRINT_LOGS
    }

    public static final ExecutorService g = Executors.newFixedThreadPool(10);
    public static LogRedirectionStrategy j = LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;

    private FFmpegKitConfig() {
    }

    public static void e() {
    }

    /** Runs FFmpeg with [arguments]; without FFmpeg nothing runs and "not available" is returned. */
    public static int nativeFFmpegExecute(long sessionId, String[] arguments) {
        return RETURN_CODE_NOT_AVAILABLE;
    }

    /** Nothing runs, so there is nothing to cancel. */
    public static void nativeFFmpegCancel(long sessionId) {
    }

    /** No session ever sends log messages here. */
    public static int messagesInTransmit(long sessionId) {
        return 0;
    }

    /** A "saf:<fd>.<extension>" path for [uri], opened through the content resolver in [openMode]. */
    public static String getSafParameter(Context context, Uri uri, String openMode) {
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, openMode);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            return "saf:" + descriptor.detachFd() + (extension == null ? "" : "." + extension);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Requesting FFmpegKit SAF parameter failed for " + uri, e);
        }
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        return getSafParameter(context, uri, "w");
    }
}
