/*
 * Adapter that shows the output screen's videos, one row per file. The presenter fills it through
 * setVideos, each bind writes a row's title and wires its tap, and taps reach every registered
 * listener with that row's file.
 */
package k.b.g.h.e.l;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.media.picker.FileListFragment;

/** The rows of the output screen: one saved video each, its name and size; a tap goes to the listeners. */
public class OutputList extends RecyclerView.Adapter<FileListFragment.Row> {
    public interface Listener {
        void onVideoClicked(File video);
    }

    /**
     * A LinkedHashSet calls listeners in registration order and ignores a listener added twice.
     */
    public final Set<Listener> listeners = new LinkedHashSet<>();
    public final List<File> videos = new ArrayList<>();

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * don't show until the next call, then rebinds every row.
     */
    public void setVideos(List<File> shown) {
        videos.clear();
        videos.addAll(shown);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileListFragment.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FileListFragment.Row.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FileListFragment.Row row, int position) {
        File video = videos.get(position);
        // The size is in kibibytes with one decimal, e.g. a 2560-byte clip.mp4 shows as "clip.mp4
        // (2.5 KB)"; Locale.US keeps the decimal point a dot.
        row.title.setText(String.format(Locale.US, "%s (%.1f KB)", video.getName(), video.length() / 1024.0));
        // The shared row's check mark isn't used on this screen.
        row.check.setVisibility(View.GONE);
        // The listener is set on every bind and captures this position's file, so a recycled row
        // reports the video it now shows.
        row.itemView.setOnClickListener(v -> {
            for (Listener listener : listeners) listener.onVideoClicked(video);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
