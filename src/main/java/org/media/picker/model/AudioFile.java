/*
 * A MediaFile whose cursor constructor builds its content URI by appending the row's _id to
 * MediaStore's external audio collection.
 */
package org.media.picker.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AudioFile extends MediaFile {
    public AudioFile(String path, String name, String size, Uri uri, int duration) {
        super(path, name, size, uri, duration);
    }

    public AudioFile(Cursor cursor) {
        super(cursor, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }
}
