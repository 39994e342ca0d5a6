package org.media.picker.model;

import android.database.Cursor;
import android.net.Uri;

import java.io.Serializable;

/** A file the picker lists: its path, name, size, content URI and duration in milliseconds. */
public class MediaFile implements Serializable {
    public String path;
    public String name;
    public String size;
    public transient Uri uri;
    public int duration;

    public MediaFile(String path, String name, String size, Uri uri, int duration) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.uri = uri;
        this.duration = duration;
    }

    /** The row the cursor stands on, from a query of the picker's columns. */
    public MediaFile(Cursor cursor, Uri collection) {
        this(cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("_size")),
                Uri.withAppendedPath(collection, cursor.getString(cursor.getColumnIndexOrThrow("_id"))),
                cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
    }
}
