/*
 * Hosts a media file picker that lists audio or video files in swappable list fragments, tracks
 * which files the user checks, and hands the choice on to a follow-up screen or to an info
 * extractor. The request type read at creation decides, by its ordinal, whether lists are audio or
 * video and whether several files may be checked. Checking is kept in two structures that must
 * stay in step: a path-to-flag map for fast lookups and an ordered list of the media objects.
 * Files picked through the system chooser are resolved on a worker thread, and the outcome is
 * posted back to the main thread as a task. A short busy flag blocks repeated taps, and event bus
 * registration lasts only from start to stop.
 */
package org.draranor.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.draranor.core.adLibraries.AdLoader;
import org.media.core.model.RequestType;
import org.media.core.model.SortOrder;
import org.media.core.util.PathUtils;
import org.media.core.util.PremiumEvent;
import org.media.core.util.UserStatus;
import org.media.picker.AudioPickedTask;
import org.media.picker.FileAccessErrorTask;
import org.media.picker.FileListFragment;
import org.media.picker.FileNotFoundTask;
import org.media.picker.R;
import org.media.picker.UnsupportedFileTask;
import org.media.picker.VideoPickedTask;
import org.media.picker.base.BasePickerActivity;
import org.media.picker.extractor.InfoExtractor;
import org.media.picker.model.AudioFile;
import org.media.picker.model.MediaFile;
import org.media.picker.model.VideoFile;

import videoapp.core.ads.manager.AdConfig;
import videoapp.core.ads.manager.AdPlacement;

/**
 * Acts as the listener for its list fragments, for its own buttons and check box, and for the info
 * extractor it creates in onCreate.
 */
public class MRFilePickerActivity extends BasePickerActivity implements FileListFragment.Listener, View.OnClickListener, InfoExtractor.Listener {


    /**
     * Set to true in onPostResume once write access to external storage is granted; it is static,
     * so it is shared by every instance.
     */
    public static boolean storagePermitted;
    public Toolbar toolbar;
    /**
     * Extensions are matched with String.contains on this text, not word by word, so a lowercased
     * extension passes whenever it appears anywhere in it; for example, "MP4" becomes "mp4" and is
     * found.
     */
    public String supportedExtensions = "flac ogg aac mp3 mp2 wma amr wav m4a opus mp4 mkv 3gp 3gpp mov flv avi mpg m4v mpeg vob wmv webm mts ts m2ts";
    /**
     * Holds whatever fragment is in the container when refreshCurrentFragment last ran; search and
     * sort refresh it before use.
     */
    public Fragment currentFragment;
    /**
     * Its ordinal decides audio versus video and single versus multi selection; it is saved and
     * restored under the key "requested_for".
     */
    public RequestType requestedFor;
    public Button previewButton;
    public Button selectionActionButton;
    /**
     * Created lazily by getSelectedFileList; pass through that method rather than reading the
     * field, which can still be null.
     */
    public ArrayList<MediaFile> selectedFiles;
    /**
     * Stays true on a fresh start; it is restored as false after a state save, so onPostResume
     * does not stack a new all-files list over the fragments the system restored.
     */
    public boolean canAddFragment = true;
    public CheckBox selectAllCheck;
    public LinearLayout adContainer;
    public ConstraintLayout multiSelectionLayout;
    /**
     * Debounce flag: set by lockSelectionTemporarily and cleared 500 ms later, or at once when a
     * selection fails.
     */
    public boolean isBusy;
    /**
     * Maps each file path to its checked state; a path unchecked later stays in the map with
     * false.
     */
    public Map<String, Boolean> selectionMap;
    /**
     * Created on the main thread in onActivityResult, so it posts to the main looper; the worker
     * thread uses it to reach the UI.
     */
    public Handler uiHandler;
    public InfoExtractor infoExtractor;

    public MRFilePickerActivity() {

    }


    /**
     * The caller gets the picker's result in its own onActivityResult under request_code.
     */
    public static void startPicker(Activity activity, int request_code) {
        Intent i = new Intent(activity, MRFilePickerActivity.class);
        i.putExtra("REQUESTED_FOR", RequestType.VIDEO_CUTTER);
        activity.startActivityForResult(i, request_code);
    }

    /**
     * Any failure, such as a container holding no FileListFragment (cast error) or being empty, is
     * swallowed, so the call is a no-op then.
     */
    public static void hideLoadingIndicator(MRFilePickerActivity activity) {
        try {
            View progressView = ((FileListFragment) activity.findFragmentContainer()).rootView;
            if (progressView != null) {
                progressView.findViewById(R.id.loading_indicator).setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    public static ArrayList<MediaFile> getSelectedFiles(MRFilePickerActivity activity) {
        return activity.getSelectedFileList();
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; a banner
     * ad loads only for non-premium users when its placement is enabled.
     */
    public final void initViews() {
        previewButton = findViewById(R.id.previewBtn);
        selectionActionButton = findViewById(R.id.selectionActionBtn);
        multiSelectionLayout = findViewById(R.id.multiSelectionController);
        selectAllCheck = findViewById(R.id.select_all_check);
        selectAllCheck.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        selectionActionButton.setOnClickListener(this);
        adContainer = findViewById(R.id.ad_container);
        if (!UserStatus.isPremium) {
            if (AdConfig.isEnabled(AdPlacement.BANNER_FILE_PICKER)) {
                new AdLoader(this, adContainer, this).loadAd();
            }
        }


    }

    @Override
    public void showSelectAll() {
        selectAllCheck.setVisibility(View.VISIBLE);

    }

    /**
     * Uses the same four ordinals (2, 4, 5, 9) that getRequestName maps to a non-empty action
     * word.
     */
    public final boolean isMultiSelectionMode() {
        int ordinal = requestedFor.ordinal();
        return ordinal == 2 || ordinal == 9 || ordinal == 4 || ordinal == 5;
    }

    @Override
    public boolean isSelected(String item) {

        // A null map (nothing checked yet) and an unknown path both read as not selected.
        if (selectionMap != null) {
            if (selectionMap.containsKey(item)) {
                return selectionMap.get(item);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * First removes by equals; if that misses, removes the first entry with the same path. The
     * break is needed, because going on with the for-each loop after a removal would throw
     * ConcurrentModificationException.
     */
    public final synchronized void removeSelectedFile(MediaFile itemToRemove) {
        if (getSelectedFileList().contains(itemToRemove)) {
            getSelectedFileList().remove(itemToRemove);
        } else {
            for (MediaFile file : getSelectedFileList()) {
                if (file.path.equals(itemToRemove.path)) {
                    getSelectedFileList().remove(file);
                    break;
                }
            }
        }
    }

    public void setTitleText(String title) {
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception ne) {
            ne.printStackTrace();
        }

    }

    public final void refreshCurrentFragment() {
        currentFragment = findFragmentContainer();
    }

    /**
     * The label shows the action word and the count; for example, with ordinal 9 and three files
     * it is formatted from the merge string and 3. The bar is shown only while at least one file
     * is selected.
     */
    public final void updateSelectionUi() {
        selectionActionButton.setText(getResources().getString(R.string.selected_file_count_new, getRequestName(), getSelectedFileList().size()));
        if (getSelectedFileList().size() > 0) {
            multiSelectionLayout.setVisibility(View.VISIBLE);

        } else {
            multiSelectionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ordinal 9 gives the merge word, 2, 4 and 5 give the convert word, and every other type gives
     * an empty string.
     */
    private String getRequestName() {
        int ordinal = requestedFor.ordinal();
        if (ordinal == 9) {
            return getString(R.string.merge);
        }
        if (ordinal == 2 || ordinal == 4 || ordinal == 5) {
            return getString(R.string.convert);
        }
        return "";
    }

    @Override
    public void onVideoChecked(VideoFile media, boolean isChecked) {

        if (selectionMap == null) {
            selectionMap = new HashMap();
        }
        // Adds to the list only if the path was not already checked, so checking the same path
        // twice, as a repeated select-all does, adds no duplicate. The map is updated after this
        // test so that the test sees the old state.
        if (isChecked && (!selectionMap.containsKey(media.path) || !selectionMap.get(media.path))) {
            getSelectedFileList().add(media);
        } else if (!isChecked) {
            removeSelectedFile(media);
        }
        selectionMap.put(media.path, isChecked);
        updateSelectionUi();
    }

    /**
     * Same bookkeeping as onVideoChecked, for any media type; select-all routes every row through
     * here.
     */
    @Override
    public void onFileChecked(MediaFile media, boolean isChecked) {
        if (selectionMap == null) {
            selectionMap = new HashMap();
        }
        if (isChecked && (!selectionMap.containsKey(media.path) || !selectionMap.get(media.path))) {
            getSelectedFileList().add(media);
        } else if (!isChecked) {
            removeSelectedFile(media);
        }

        selectionMap.put(media.path, isChecked);
        updateSelectionUi();
    }

    @Override
    public void onVideoSelected(final MediaFile file) {

        // A second tap within 500 ms of the last accepted one is dropped.
        if (isBusy)
            return;
        else lockSelectionTemporarily();

        Intent intent = new Intent();
        String extenstion = getFileExtension(file.path);
        if (file != null && extenstion != null) {
            // An unsupported file leaves isBusy set, so it is cleared only by the 500 ms timer.
            if (!supportedExtensions.contains(extenstion.toLowerCase())) {
                Toast.makeText(this, getString(R.string.unsupported_file_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            isFinishing();
            try {
                // Extraction works from the content URI rather than the path; the extractor
                // reports back through the InfoExtractor.Listener methods of this activity.
                infoExtractor.extract(this, file.uri);
                d.g.a.e_2.a("Extract Info called");
            } catch (Exception e) {
                e.printStackTrace();
                d.g.a.e_2.a("Extract Info error: " + e.getMessage());
            }
        } else {
            // Cleared at once so that the user can try another file without waiting.
            isBusy = false;
            Toast.makeText(this, "Error selecting file\nPlease try another one.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showSearchResults(String imgPaths) {
        setTitleText("");
        // Fragment id 3 is used for search results; it is pushed on the back stack, so Back
        // returns to the list that was searched.
        Fragment fragment = createListFragment("", imgPaths, 3, false, isMultiSelectionMode());
        showFragment(fragment, "all_audio_list", true);
    }

    @Override
    public void hideSelectAll() {
        selectAllCheck.setVisibility(View.INVISIBLE);
    }

    /**
     * For example, "/sdcard/Music" gets a trailing slash to become "/sdcard/Music/", and an
     * apostrophe, as in "Rock'n", becomes "_" to give "Rock_n"; the folder list (id 2) goes on the
     * back stack as "audio_list".
     */
    @Override
    public void onFolderSelected(String folderPath) {
        if (isBusy)
            return;
        else lockSelectionTemporarily();
        setTitleText("");
        if (folderPath.lastIndexOf('/') != folderPath.length() - 1) {
            folderPath = folderPath + "/";
        }
        Fragment fragment = createListFragment(folderPath.replace('\'', '_'), "", 2, false, isMultiSelectionMode());
        showFragment(fragment, "audio_list", true);
    }


    @Override
    public int getSelectedCount(String path) {
        int count = 0;
        if (selectionMap != null) {
            for (Map.Entry<String, Boolean> entry : selectionMap.entrySet()) {
                String item = entry.getKey();
                if (entry.getValue() && item.contains(path)) {
                    // only count files directly inside this folder
                    if (!entry.getKey().substring(path.length()).contains("/")) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Ordinals 0, 1, 2 and 9 are audio; this drives the list type, the chooser MIME type and the
     * chooser request code.
     */
    @Override
    public boolean isAudioRequest() {
        int ordinal = requestedFor.ordinal();
        return ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 9;
    }


    @Override
    public void openStartingFragment(StartingFragment startingFragment) {
        // ALL_FILES pops back to and including the "all_file_list" entry before showing a fresh
        // one; FOLDER shows the folder list (id 1) without back stack or multi selection; any
        // other value opens the system chooser.
        if (startingFragment == StartingFragment.ALL_FILES) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack("all_file_list", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showAllFiles();
        } else if (startingFragment == StartingFragment.FOLDER) {
            showFragment(createListFragment("", "", 1, true, false), "folder_list", false);
        } else {
            Intent intent = new Intent();
            if (isAudioRequest()) {
                intent.setType("audio/*");
            } else {
                intent.setType("video/*");
            }
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The request code records the media kind: 111 for audio, 222 for video;
            // onActivityResult accepts only these two.
            startActivityForResult(intent, isAudioRequest() ? 111 : 222);
        }
    }


    @Override
    public void onSearchQuery(String name) {
        // If the container holds another fragment type, the cast throws and is only logged, so the
        // search is ignored.
        try {
            refreshCurrentFragment();
            if (currentFragment != null) {
                FileListFragment fragment = (FileListFragment) currentFragment;
                fragment.searchTerm = name;
                fragment.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled chooser does nothing.
        if ((requestCode == 111 || requestCode == 222) && (resultCode == -1)) {
            try {
                // The loading indicator is shown here on the main thread before the worker starts;
                // hideLoadingIndicator is its counterpart.
                View progressView = ((FileListFragment) findFragmentContainer()).rootView;
                if (progressView != null) {
                    progressView.findViewById(R.id.loading_indicator).setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
            if (uiHandler == null) {
                uiHandler = new Handler();
            }
            // Path resolution and metadata reads can block, so they run off the main thread; each
            // outcome (picked, unsupported, missing, unreadable) reaches the UI only as a task
            // posted to uiHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Uri uri = data.getData();
                    String path = null;
                    try {
                        path = PathUtils.getPath(MRFilePickerActivity.this, uri);
                    } catch (Exception ignored) {
                    }

                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            String extension = getFileExtension(path);
                            if (extension != null && supportedExtensions.contains(extension.toLowerCase())) {
                                file = new File(path);
                                // The URI is tried first; if that throws, the raw path is tried;
                                // if both fail, the retriever is used with no source.
                                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                                try {
                                    metadataRetriever.setDataSource(MRFilePickerActivity.this, uri);
                                } catch (Exception e) {
                                    try {
                                        metadataRetriever.setDataSource(path);
                                    } catch (Exception ignored) {

                                    }
                                }
                                if (isAudioRequest()) {
                                    String durationString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    // A missing duration becomes 0; otherwise the value is parsed
                                    // as milliseconds into the media object.
                                    final AudioFile audioFile = new AudioFile(file.getAbsolutePath(), file.getName(), String.valueOf(file.length()), uri, Integer.parseInt(durationString == null ? String.valueOf(0) : durationString));
                                    uiHandler.post(new AudioPickedTask(MRFilePickerActivity.this, audioFile));
                                } else {
                                    String durationString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    final VideoFile videoFile = new VideoFile(file.getAbsolutePath(), file.getName(), String.valueOf(file.length()), uri, Integer.parseInt(durationString == null ? String.valueOf(0) : durationString));
                                    uiHandler.post(new VideoPickedTask(MRFilePickerActivity.this, videoFile));
                                }
                                // Released inside its own try, so a release failure cannot stop
                                // the already posted task.
                                try {
                                    metadataRetriever.release();
                                } catch (Exception ignored) {
                                }


                            } else {
                                uiHandler.post(new UnsupportedFileTask(MRFilePickerActivity.this));

                            }

                        } else {

                            uiHandler.post(new FileNotFoundTask(MRFilePickerActivity.this));
                        }
                    } else {
                        uiHandler.post(new FileAccessErrorTask(MRFilePickerActivity.this));

                    }
                }
            }).start();

        }
    }

    @Override
    public void onBackPressed() {
        // When one back stack entry is left, this Back returns to the root list, so the options
        // menu comes back and select-all is cleared and hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1 && !isFinishing()) {
            optionsMenuEnabled = true;
            invalidateOptionsMenu();
            selectAllCheck.setChecked(false);
            hideSelectAll();
        }
        getSupportFragmentManager().getBackStackEntryCount();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.previewBtn) {
            if (selectedFiles != null) {
                Toast.makeText(this, "Previewing file list", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.selectionActionBtn) {
            // A merge needs at least two files; a null or one-item list is rejected before the
            // generic checks.
            if (requestedFor == RequestType.AUDIO_MERGER) {
                if (selectedFiles == null || selectedFiles.size() <= 1) {
                    Toast.makeText(this, getResources().getString(R.string.selection_less_then_two_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (selectedFiles == null) {
                Toast.makeText(this, "Please select at least one file.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A single selection goes through the single-file path, where it is validated and
            // debounced as if tapped directly.
            if (selectedFiles.size() == 1) {
                if (isAudioRequest()) {
                    onFileSelected(selectedFiles.get(0));
                } else
                    onVideoSelected(selectedFiles.get(0));
                return;
            }
            isFinishing();
            Intent intent = new Intent();
            // Two or more files leave with the whole list and the request type under request code
            // 999.
            intent.putExtra("SELECTED_FILES", selectedFiles);
            intent.putExtra("requested_for", requestedFor);
            startActivityForResult(intent, 999);
        } else if (id == R.id.select_all_check) {
            if (selectAllCheck.isChecked()) {
                FileListFragment fragment = (FileListFragment) findFragmentContainer();
                if (fragment.isMultiSelection) {
                    // moveToPosition(-1) puts the cursor before the first row, so the while loop
                    // visits every row from the start, including when an earlier pass left the
                    // cursor at the end.
                    Cursor cursor = fragment.adapter.cursor;
                    cursor.moveToPosition(-1);
                    // The fragment's count is set to the full row count up front; each row still
                    // goes through onFileChecked, which skips paths already checked.
                    fragment.selectedCount = cursor.getCount();
                    while (cursor.moveToNext()) {
                        fragment.listener.onFileChecked(fragment.isAudioList ? new AudioFile(cursor) : new VideoFile(cursor), true);
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                FileListFragment fragment = (FileListFragment) findFragmentContainer();
                if (fragment.isMultiSelection) {
                    Cursor cursor = fragment.adapter.cursor;
                    cursor.moveToPosition(-1);
                    // Unchecking resets the count to zero and passes every row as unchecked, which
                    // removes each one from the list by equals or by path.
                    fragment.selectedCount = 0;
                    while (cursor.moveToNext()) {
                        fragment.listener.onFileChecked(new AudioFile(cursor), false);
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the toolbar and initViews look up their views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_picker);
        infoExtractor = new InfoExtractor(this);
        d.g.a.a logBreaker = new d.g.a.a();
        d.g.a.e_2.a.b.add(logBreaker);
        try {
            try {
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);

                setTitleText("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);//Enable Back Button Here
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
            // The toolbar's up arrow goes through the same onBackPressed logic as the system Back
            // button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // After recreation, the saved flag, which onSaveInstanceState always writes as false,
            // stops a duplicate list from being added.
            if (savedInstanceState != null) {
                canAddFragment = savedInstanceState.getBoolean("can_add_frag");
                requestedFor = (RequestType) savedInstanceState.getSerializable("requested_for");
            } else {
                if (getIntent().getExtras() != null) {
                    requestedFor = (RequestType) getIntent().getExtras().get("REQUESTED_FOR");
                }
                requestedFor = RequestType.VIDEO_CUTTER;
            }
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Without write access to storage, the picker pops its back stack and backs out; with it,
        // the all-files list is added only on a fresh start.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storagePermitted = true;
            if (canAddFragment) {
                showAllFiles();
            }
        } else {
            FragmentManager mgr = getSupportFragmentManager();
            for (int i = 0; i <= mgr.getBackStackEntryCount(); i++) {
                mgr.popBackStack();
            }
            onBackPressed();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-reads the request type in case onCreate could not restore it from the same bundle.
        requestedFor = (RequestType) savedInstanceState.getSerializable("requested_for");

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written as false, so that a recreated activity relies on the fragments the fragment
        // manager restores.
        outState.putBoolean("can_add_frag", false);
        outState.putSerializable("requested_for", requestedFor);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and unregistration in onStop are paired, so premium events
        // arrive only while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so hiding the ad view here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBecamePremium(PremiumEvent event) {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSortOrderChanged(SortOrder sortBy) {

        try {
            refreshCurrentFragment();
            if (currentFragment != null) {
                FileListFragment fragment = (FileListFragment) currentFragment;
                // Maps the sort ordinal to a MediaStore column: 1 to "_size", 2 to "duration", 3
                // to "date_modified", and anything else to "title"; the list then reloads with it.
                switch (sortBy.ordinal()) {
                    case 1:
                        fragment.sortColumn = "_size";
                        break;
                    case 2:
                        fragment.sortColumn = "duration";
                        break;
                    case 3:
                        fragment.sortColumn = "date_modified";
                        break;
                    default:
                        fragment.sortColumn = "title";
                        break;
                }
                fragment.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelectedFragmentType(int selectedIndex) {
        // Index 0 labels the view as all files; every other index labels it as folders.
        selectedFragmentType = selectedIndex;
        if (fragmentTypeText != null) {
            fragmentTypeText.setText(selectedIndex == 0 ? getString(R.string.all_files) : getString(R.string.folder));
        }
    }

    @Override
    public void onFileSelected(MediaFile media_) {
        if (isBusy)
            return;
        else lockSelectionTemporarily();


        Intent intent = new Intent();
        String extString = "~";
        String extenstion = null;
        if (media_ != null) {
            try {
                // Takes the text after the last dot; for example, "/m/song.MP3" gives "MP3", which
                // lowercases to "mp3" and passes. A path with no dot yields the whole path, since
                // lastIndexOf returns -1 and the substring starts at 0.
                extenstion = media_.path.substring(media_.path.lastIndexOf('.') + 1, media_.path.length());
            } catch (Exception e) {
                e.printStackTrace();
                extenstion = null;
            }
            extString = extenstion;
        }
        if (media_ != null && extenstion != null) {

            if (!supportedExtensions.contains(extString.toLowerCase())) {
                Toast.makeText(this, getString(R.string.unsupported_file_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            isFinishing();
            intent.putExtra("path", media_.path);
            String name;
            try {
                // The name lies between the last slash and the last dot; for example,
                // "/m/song.mp3" has its slash at 2 and its dot at 7, which gives "song". With no
                // dot the name runs to the end, and with no slash it starts at 0.
                int prevSlashIndex = media_.path.lastIndexOf('/');
                int nextDotIndex = media_.path.lastIndexOf('.');
                name = media_.path.substring((prevSlashIndex + 1) > 0 ? (prevSlashIndex + 1) : 0, nextDotIndex > 0 ? nextDotIndex : media_.path.length());
            } catch (Exception e) {
                name = media_.name;
            }
            intent.putExtra("name", name);
            intent.putExtra("duration", media_.duration);
            intent.putExtra("requested_for", requestedFor);
            intent.putExtra("SELECTED_FILES", selectedFiles);
            intent.putExtra("file_uri", media_.uri.toString());
            // The single file leaves with its path, name, duration, URI, the request type and the
            // current selection list, under request code 999.
            startActivityForResult(intent, 999);
        } else {
            // Cleared at once, as in onVideoSelected, so that a retry is not blocked.
            isBusy = false;
            Toast.makeText(this, "Error selecting file\nPlease try another one.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void enableOptionsMenu() {
        optionsMenuEnabled = true;
        invalidateOptionsMenu();
    }

    public final void showAllFiles() {
        // The all-files list (id 11) is the root screen, so it is not put on the back stack.
        showFragment(createListFragment("", "", 11, false, isMultiSelectionMode()), "all_file_list", false);
    }

    @Override
    public void disableOptionsMenu() {
        optionsMenuEnabled = false;
        invalidateOptionsMenu();
    }

    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace removes whatever list is shown; the tag doubles as the back stack name, which
        // lets openStartingFragment pop by "all_file_list".
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        try {
            // commit throws IllegalStateException after the state is saved; the fallback commits
            // anyway, and that change can be lost if the activity is recreated.
            fragmentTransaction.commit();
        } catch (IllegalStateException ie) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public Fragment findFragmentContainer() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void setSelectAllChecked(boolean isChecked) {
        selectAllCheck.setChecked(isChecked);
    }

    /**
     * The fragment reads its mode from these arguments; whether the list is audio comes from the
     * current request type, not from a parameter.
     */
    public final Fragment createListFragment(String folderName, String searchQuery, int id, boolean isFolder, boolean isMultiSelection) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_FOLDER", isFolder);
        args.putBoolean("IS_AUDIO_LIST", isAudioRequest());
        args.putString("FOLDER_NAME", folderName);
        args.putString("SEARCH_TERM", searchQuery);
        args.putInt("FRAGMENT_ID", id);
        args.putBoolean("IS_MULTI_SELECTION", isMultiSelection);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the text after the last dot; "a/b.mkv" gives "mkv", while "a/b" has no dot and gives
     * "a/b"; null input gives null.
     */
    public final String getFileExtension(String filePath) {
        String result = null;
        if (filePath == null) {
            return null;
        }

        try {
            result = filePath.substring(filePath.lastIndexOf('.') + 1);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public final ArrayList<MediaFile> getSelectedFileList() {
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        return selectedFiles;
    }

    // ignores further selections for a short moment to avoid double taps
    public final void lockSelectionTemporarily() {
        // A Handler built without a looper takes the calling thread's looper, so this must be
        // called on a thread that has one, as the main thread does. The flag clears after 500 ms
        // whatever the selection's outcome.
        isBusy = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MRFilePickerActivity.this.isBusy = false;
            }
        }, 500L);
    }

    @Override
    public void onProgressVisibilityChanged(boolean visible) {
    }

    @Override
    public void onExtractionComplete() {
    }


}
