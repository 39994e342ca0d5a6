/*
 * Writes IconRes data under a Glide Key and maps keys to files.
 */
package app.cache.disk;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCacheStore {
   void writeEntry(Key key, app.cache.writer.IconRes data);

   File fileFor(Key key);
}
