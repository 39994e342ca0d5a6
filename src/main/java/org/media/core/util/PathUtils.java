package org.media.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** The file behind a picked URI: a file URI's path, or the _data column of a content URI. */
public class PathUtils {
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
