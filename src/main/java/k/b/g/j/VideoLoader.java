/*
 * Acts as the loader callbacks for the output folder's videos. onCreateLoader builds a background
 * loader from the current path and sortOrder. That loader lists the .mp4 files and sorts them by
 * modification time. The finished list goes through notifyState to the single listener.
 */
package k.b.g.j;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the videos of the output folder (path), oldest first for "ASC", newest first for "DESC",
 * and hands them to its listener; notifyState tells it 1 (loading) or 2 (loaded, with the list).
 */
public class VideoLoader implements LoaderManager.LoaderCallbacks<List<File>> {
    public interface Listener {
        void onLoaderState(int state, List<File> videos);
    }

    public final Context context;
    public final LoaderManager loaderManager;
    public Listener listener;
    public String path;
    /**
     * Any value other than "ASC" sorts newest first.
     */
    public String sortOrder = "DESC";

    public VideoLoader(Context context, LoaderManager loaderManager) {
        this.context = context;
        this.loaderManager = loaderManager;
    }

    public void notifyState(int state, List<File> videos) {
        if (listener != null) listener.onLoaderState(state, videos);
    }

    @NonNull
    @Override
    public Loader<List<File>> onCreateLoader(int id, Bundle args) {
        // Path and order are read when the loader is created, so changing them later doesn't
        // affect that loader.
        String folder = path;
        boolean ascending = "ASC".equals(sortOrder);
        return new AsyncTaskLoader<List<File>>(context) {
            @Override
            protected void onStartLoading() {
                // Loads again every time the loader starts, instead of returning an earlier
                // result.
                forceLoad();
            }

            @Override
            public List<File> loadInBackground() {
                // Keeps only regular files whose names end in lower-case ".mp4"; "A.MP4" is
                // skipped.
                File[] files = new File(folder).listFiles(file -> file.isFile() && file.getName().endsWith(".mp4"));
                // listFiles returns null for a missing or unreadable folder, which becomes an
                // empty list.
                List<File> videos = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
                Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
                // For example, files modified at times 5, 9 and 7 come out as 9, 7, 5 for "DESC".
                videos.sort(ascending ? byDate : byDate.reversed());
                return videos;
            }
        };
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<File>> loader, List<File> videos) {
        // Every finished load reports state 2 with the list.
        notifyState(2, videos);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<File>> loader) {
    }
}
