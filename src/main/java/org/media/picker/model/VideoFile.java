/*
 * A MediaFile whose cursor constructor builds its content URI by appending the row's _id to
 * MediaStore's external video collection.
 */
package org.media.picker.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class VideoFile extends MediaFile {
    public VideoFile(String path, String name, String size, Uri uri, int duration) {
        super(path, name, size, uri, duration);
    }

    public VideoFile(Cursor cursor) {
        super(cursor, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }
}
