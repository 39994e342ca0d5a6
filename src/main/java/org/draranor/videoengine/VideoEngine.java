package org.draranor.videoengine;

import android.content.Context;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

/** The old app's FFmpeg access to media behind content URIs: a "saf:" parameter that FFmpeg opens. */
public class VideoEngine {
    public static String getSafParameterForRead(Context context, Uri uri) {
        return FFmpegKitConfig.getSafParameter(context, uri, "r");
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        return FFmpegKitConfig.getSafParameterForWrite(context, uri);
    }
}
