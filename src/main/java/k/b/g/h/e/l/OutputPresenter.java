/*
 * Presenter of the output screen. The loader's results arrive in onLoaderState and are stored
 * whole in videos. show() then narrows them by the current query into the adapter and toggles the
 * empty text. Search text and the filter menu change query or the order of videos, then call
 * show() again. A tapped video is offered to an external player through a content URI. The view
 * must be set before the first show(), which every path reaches.
 */
package k.b.g.h.e.l;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import app.modules.editor.screens.common.controllers.Mothership;
import app.modules.editor.screens.common.controllers.ScreensNavigator;

import com.draranor.video_editor.R;

import core.media.editor.storage.AppStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import k.b.g.j.SearchPresenter;
import k.b.g.j.SortMenu;
import k.b.g.j.VideoLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.media.core.util.PremiumEvent;

/**
 * The output screen's presenter: shows the videos of the output folder as the loader brings them,
 * narrowed by the search and ordered by the filter menu; a tap opens the video in a player app.
 */
public class OutputPresenter implements OutputView.Listener, OutputList.Listener, SearchPresenter.Listener, SortMenu.Listener,
        VideoLoader.Listener {
    public final Mothership mothership;
    public final ScreensNavigator screensNavigator;
    public final AppStorage pathProvider;
    public final VideoLoader videoLoader;
    public final OutputList outputList = new OutputList();
    public final SearchPresenter searchPresenter;
    public final SortMenu sortMenu;
    public OutputView view;
    public List<File> videos = new ArrayList<>();
    public String query = "";

    public OutputPresenter(Mothership mothership) {
        this.mothership = mothership;
        this.screensNavigator = mothership.screensNavigator;
        this.pathProvider = new AppStorage(mothership.activity);
        // The activity must be a FragmentActivity, or this cast fails at construction.
        this.videoLoader = new VideoLoader(mothership.activity, LoaderManager.getInstance((FragmentActivity) mothership.activity));
        // Registers itself so that finished loads arrive in onLoaderState.
        this.videoLoader.listener = this;
        this.searchPresenter = new SearchPresenter(mothership.activity);
        this.sortMenu = new SortMenu(mothership.activity);
    }

    public Activity getActivity() {
        return mothership.activity;
    }

    @Override
    public void onLoaderState(int state, List<File> loaded) {
        // Only state 2 carries a list; other states leave what is shown unchanged. The copy means
        // later sorting never touches the loader's list.
        if (state == 2) {
            videos = new ArrayList<>(loaded);
            show();
        }
    }

    public final void show() {
        // The adapter is attached on the first show, so the list stays empty until something has
        // been loaded or searched.
        if (view.list.getAdapter() == null) view.list.setAdapter(outputList);
        List<File> shown = new ArrayList<>();
        for (File video : videos) {
            // The match is case-insensitive and may fall anywhere in the name, e.g. query "Clip"
            // keeps "my_clip.mp4". An empty query keeps every video.
            if (video.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) shown.add(video);
        }
        outputList.setVideos(shown);
        view.showEmpty(shown.isEmpty());
    }

    @Override
    public void onSearch(String text) {
        // A null query is stored as "", so show() never sees null.
        query = text == null ? "" : text;
        show();
    }

    @Override
    public void onFilterSelected(int itemId) {
        // The size entry sorts largest first and any other entry sorts by name ignoring case. The
        // sort changes videos in place, and a later load replaces it in the loader's order.
        videos.sort(itemId == R.id.filter_by_size ? Comparator.comparingLong(File::length).reversed()
                : Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER));
        show();
    }

    @Override
    public void onVideoClicked(File video) {
        Activity activity = mothership.activity;
        // The file is shared through the app's FileProvider under the authority named in
        // resources, so the player gets a content URI rather than a file path.
        Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), video);
        Intent play = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no installed app handles video/mp4, nothing happens.
        if (play.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(play);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBecamePremium(PremiumEvent event) {
        // Runs on the main thread, so the banner slot can be hidden directly.
        view.adContainer.setVisibility(android.view.View.GONE);
    }
}
