package app.cache.disk;

import a4.e_2;

import java.io.File;

/**
 * Writes entries by key and maps a key to its file.
 */
public interface DiskCacheStore {
   void writeEntry(e_2 key, L9.c_2 data);

   File fileFor(e_2 key);
}
