/*
 * onAttach takes the host activity as the Listener, and onCreateView reads the arguments and calls
 * reload. reload queries MediaStore audio or video with folder and title filters, gives Adapter
 * the cursor or a folder summary built by folders, and recounts the checked rows. Adapter owns the
 * current cursor and closes the previous one on each swap; onDestroyView swaps in null to close
 * the last. Taps go through onRowClicked, which reports to the listener and keeps selectedCount in
 * step for the select-all box.
 */
package org.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.media.picker.model.AudioFile;
import org.media.picker.model.MediaFile;
import org.media.picker.model.VideoFile;

/**
 * One list of the picker, from the device's media: all files, the folders that hold them, one
 * folder's files, or search results (arguments FRAGMENT_ID, IS_FOLDER, IS_AUDIO_LIST, FOLDER_NAME,
 * SEARCH_TERM, IS_MULTI_SELECTION). A tap hands the file or folder to the picker.
 */
public class FileListFragment extends Fragment {
    public interface Listener {
        void showSelectAll();

        void hideSelectAll();

        boolean isSelected(String item);

        void onVideoChecked(VideoFile media, boolean isChecked);

        void onFileChecked(MediaFile media, boolean isChecked);

        void onVideoSelected(MediaFile file);

        void onFileSelected(MediaFile media);

        void showSearchResults(String imgPaths);

        void onFolderSelected(String folderPath);

        int getSelectedCount(String path);

        boolean isAudioRequest();

        void enableOptionsMenu();

        void disableOptionsMenu();

        void setSelectAllChecked(boolean isChecked);
    }

    /**
     * Rows are read by index: 1 the path, 2 the title, 4 the duration; folders reuses these
     * columns and puts a file count in 4.
     */
    public static final String[] COLUMNS = {"_id", "_data", "title", "_size", "duration"};

    public View rootView;
    public Listener listener;
    public Adapter adapter = new Adapter();
    public String searchTerm = "";
    public String sortColumn = "title";
    public String folderName = "";
    public boolean isFolder;
    public boolean isAudioList;
    public boolean isMultiSelection;
    /**
     * reload recounts this from the listener, and onRowClicked moves it by one per tap.
     */
    public int selectedCount;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment was created without arguments.
        Bundle args = requireArguments();
        isFolder = args.getBoolean("IS_FOLDER");
        isAudioList = args.getBoolean("IS_AUDIO_LIST");
        isMultiSelection = args.getBoolean("IS_MULTI_SELECTION");
        // A missing string defaults to empty, which reload takes as no filter.
        folderName = args.getString("FOLDER_NAME", "");
        searchTerm = args.getString("SEARCH_TERM", "");
        rootView = inflater.inflate(R.layout.fragment_file_list, container, false);
        RecyclerView list = rootView.findViewById(R.id.file_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        if (isMultiSelection) listener.showSelectAll();
        else listener.hideSelectAll();
        reload();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.setCursor(null);
    }

    public Uri collection() {
        return isAudioList ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /** Queries the list again with the current folder, search term and sort column. */
    public void reload() {
        ArrayList<String> conditions = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        if (!folderName.isEmpty()) {
            // With folder "/sdcard/Music/", the first pattern matches anything under it and the
            // second excludes "/sdcard/Music/x/y.mp3", leaving only the folder's direct files.
            conditions.add("_data LIKE ? AND _data NOT LIKE ?");
            args.add(folderName + "%");
            args.add(folderName + "%/%");
        }
        if (searchTerm != null && !searchTerm.isEmpty()) {
            conditions.add("title LIKE ?");
            args.add("%" + searchTerm + "%");
        }
        Cursor cursor = requireContext().getContentResolver().query(collection(), COLUMNS,
                conditions.isEmpty() ? null : String.join(" AND ", conditions), args.toArray(new String[0]), sortColumn);
        // In folder mode folders consumes and closes the raw cursor, and the adapter gets the
        // summary instead.
        adapter.setCursor(isFolder ? folders(cursor) : cursor);
        selectedCount = 0;
        Cursor rows = adapter.cursor;
        if (!isFolder && rows != null) {
            // moveToPosition returns false past the last row, ending the loop; rows the listener
            // already holds as selected are counted, so a reopened list starts with the right
            // count.
            for (int i = 0; rows.moveToPosition(i); i++) {
                if (listener.isSelected(rows.getString(1))) selectedCount++;
            }
        }
        rootView.findViewById(R.id.loading_indicator).setVisibility(View.GONE);
        // The empty text also shows when the query returned null, since getItemCount is then 0.
        rootView.findViewById(R.id.empty_text).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** One row per folder that holds files: its path (ending in "/") and name. */
    public static Cursor folders(Cursor files) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        while (files != null && files.moveToNext()) {
            // For "/sdcard/Music/a.mp3" the key is "/sdcard/Music/", the form reload's folder
            // filter expects.
            String parent = new File(files.getString(1)).getParent() + "/";
            // LinkedHashMap keeps folders in the order their first file appears in the sorted
            // query; merge adds one per file.
            counts.merge(parent, 1, Integer::sum);
        }
        if (files != null) files.close();
        MatrixCursor folders = new MatrixCursor(COLUMNS);
        int id = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            String path = entry.getKey();
            // File drops the trailing "/", so the name of "/sdcard/Music/" is "Music"; the count
            // goes in the duration column.
            folders.addRow(new Object[]{id++, path, new File(path).getName(), 0, entry.getValue()});
        }
        return folders;
    }

    public final void onRowClicked(int position, CheckBox check) {
        Cursor cursor = adapter.cursor;
        // A row already unbound reports position -1; moveToPosition then fails and the tap is
        // ignored.
        if (!cursor.moveToPosition(position)) return;
        if (isFolder) {
            listener.onFolderSelected(cursor.getString(1));
        } else if (isMultiSelection) {
            // The whole row is the click target, so the box is toggled here by hand.
            boolean checked = !check.isChecked();
            check.setChecked(checked);
            selectedCount += checked ? 1 : -1;
            if (isAudioList) listener.onFileChecked(new AudioFile(cursor), checked);
            else listener.onVideoChecked(new VideoFile(cursor), checked);
            // With 10 rows and 9 checked, checking the last makes selectedCount 10, equal to
            // getCount, so select-all turns on; unchecking any turns it off.
            listener.setSelectAllChecked(selectedCount == cursor.getCount());
        } else if (isAudioList) {
            listener.onFileSelected(new AudioFile(cursor));
        } else {
            listener.onVideoSelected(new VideoFile(cursor));
        }
    }

    public class Adapter extends RecyclerView.Adapter<Row> {
        public Cursor cursor;

        public void setCursor(Cursor cursor) {
            // Every cursor handed in is closed on the next swap, including a swap to null.
            if (this.cursor != null) this.cursor.close();
            this.cursor = cursor;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return Row.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            cursor.moveToPosition(position);
            String path = cursor.getString(1);
            String title = cursor.getString(2);
            if (isFolder) {
                int selected = listener.getSelectedCount(path);
                // Three of twelve files selected shows as "Music (12) ✓3"; with none selected the
                // mark is left off.
                row.title.setText(title + " (" + cursor.getInt(4) + ")" + (selected > 0 ? " ✓" + selected : ""));
            } else {
                row.title.setText(title);
            }
            row.check.setVisibility(isMultiSelection && !isFolder ? View.VISIBLE : View.GONE);
            // The check state comes from the listener on each bind, so a recycled row keeps no
            // stale check.
            row.check.setChecked(listener.isSelected(path));
            // The position is read when the row is clicked, so a row that moved after binding
            // reports where it is now.
            row.itemView.setOnClickListener(v -> onRowClicked(row.getBindingAdapterPosition(), row.check));
        }

        @Override
        public int getItemCount() {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** A row of a file list: the file's title and its check box. */
    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final CheckBox check;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.file_title);
            check = view.findViewById(R.id.file_check);
        }

        public static Row create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_file, parent, false));
        }
    }
}
