/*
 * Shows the list of output videos. onCreate builds an OutputView and an OutputPresenter, starts
 * the presenter's VideoLoader on the output path under loader id 1111, may start a banner, and
 * sets the content. The options menu connects a SearchView to the presenter's SearchPresenter. Its
 * filter item opens the sort popup, and its sort item flips between ascending and descending by
 * restarting the same loader id. onStart attaches the presenter to the view, output list, search
 * presenter and sort menu and registers it with c_2.b(); onStop detaches each of these.
 */
package org.draranor.videoeditor.screens.view.outputscreen;

import android.app.SearchManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;

import c.b.k.i_2;
import c.p.k_2;

import app.modules.core.base.BaseObservable;
import app.modules.core.base.BaseView;

import com.draranor.video_editor.R;

import k.a.a.c_2;
import k.b.a.e.AdState;
import k.b.g.h.a.d.ViewComponent;
import k.b.g.h.e.l.OutputPresenter;
import k.b.g.h.e.l.OutputView;
import k.b.g.j.SearchListener;
import k.b.g.j.SearchPresenter;
import k.b.g.j.SortMenu;
import k.b.g.j.VideoLoader;

import org.draranor.core.adLibraries.AdLoader;
import org.draranor.videoeditor.screens.common.controller.BaseActivity;

import videoapp.core.ads.manager.AdConfig;
import videoapp.core.ads.manager.AdPlacement;

public class OutputActivity extends BaseActivity {
    public OutputPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewComponent viewComponent = getController().getViewComponent();
        OutputView view = new OutputView(viewComponent.layoutInflater, null, viewComponent);
        this.presenter = new OutputPresenter(getController().getActivityComponent().repository);
        this.presenter.view = view;
        VideoLoader videoLoader = this.presenter.videoLoader;
        String outputPath = this.presenter.pathProvider.getOutputPath();
        // State 1 is reported and the path stored before initLoader is called with id 1111. The
        // sort toggle later restarts that same id.
        videoLoader.notifyState(1, null);
        videoLoader.path = outputPath;
        videoLoader.loaderManager.initLoader(1111, null, videoLoader);
        ViewGroup adContainer = ((OutputView) this.presenter.view).adContainer;
        // As on the home screen, the banner needs ads not removed and the output-screen placement
        // enabled.
        if (!AdState.adsRemoved) {
            if (AdConfig.isEnabled(AdPlacement.BANNER_OUTPUT_SCREEN)) {
                new AdLoader(adContainer.getContext(), adContainer, (k_2) this.presenter.screensNavigator.activity).load();
            }
        }
        setContentView(view.rootView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        OutputPresenter outputPresenter = this.presenter;
        outputPresenter.getActivity().getMenuInflater().inflate(R.menu.output_list_menu, menu);
        SearchPresenter searchPresenter = outputPresenter.searchPresenter;
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // "search" is Context.SEARCH_SERVICE. The context is cast to i_2 to get the component
        // name, so the searchable info describes this activity.
        searchView.setSearchableInfo(((SearchManager) searchPresenter.context.getSystemService("search"))
                .getSearchableInfo(((i_2) searchPresenter.context).getComponentName()));
        // Without this, the expanded SearchView would keep its default width limit instead of
        // filling the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Query text changes go to the SearchPresenter, which notifies its listeners, including
        // this presenter once onStart has run.
        searchView.setOnQueryTextListener(new SearchListener(searchPresenter, searchView));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        OutputPresenter outputPresenter = this.presenter;
        int itemId = menuItem.getItemId();
        // Only the search item returns true. The filter and sort items do their work but still
        // return false, as do unknown ids.
        boolean handled = false;
        if (itemId != R.id.action_filter) {
            if (itemId != R.id.action_search) {
                if (itemId == R.id.action_sort) {
                    // The title shows the current order; toggle it
                    String title = (String) menuItem.getTitle();
                    VideoLoader videoLoader = outputPresenter.videoLoader;
                    int order;
                    // The check ignores case. Example: a title of "asc" sets sortOrder DESC and
                    // order 3, then shows "DESC" with the up arrow. Any other title sets ASC and
                    // order 0, then shows "ASC" with the down arrow.
                    if (title.toUpperCase().equals("ASC")) {
                        videoLoader.sortOrder = "DESC";
                        order = 3;
                    } else {
                        videoLoader.sortOrder = "ASC";
                        order = 0;
                    }
                    videoLoader.notifyState(1, null);
                    // Restarting the same loader id drops the old result and queries again with
                    // the new sortOrder.
                    videoLoader.loaderManager.restartLoader(1111, null, videoLoader);
                    // order only chooses the new title and icon. The loader already holds the
                    // order string.
                    if (order == 3) {
                        menuItem.setTitle("DESC");
                        menuItem.setIcon(R.drawable.ic_arrow_up_white);
                    } else {
                        menuItem.setTitle("ASC");
                        menuItem.setIcon(R.drawable.ic_arrow_down_white);
                    }
                }
            } else {
                handled = true;
            }
        } else {
            SortMenu sortMenu = outputPresenter.sortMenu;
            // The popup is anchored to the view with the same id as the menu item, found in the
            // presenter's view tree.
            View anchor = ((BaseView) outputPresenter.view).rootView.findViewById(itemId);
            PopupMenu popupMenu = new PopupMenu(sortMenu.context, anchor);
            // sortMenu handles popup clicks and passes them to its single listener, which is set
            // only while the activity is started.
            popupMenu.setOnMenuItemClickListener(sortMenu);
            popupMenu.inflate(R.menu.popup_sort_menu);
            popupMenu.show();
        }
        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();
        OutputPresenter outputPresenter = this.presenter;
        ((BaseObservable) outputPresenter.view).listeners.add(outputPresenter);
        outputPresenter.outputList.listeners.add(outputPresenter);
        outputPresenter.searchPresenter.listeners.add(outputPresenter);
        // sortMenu has one listener field, not a list, so onStop clears it by setting null.
        outputPresenter.sortMenu.listener = outputPresenter;
        c_2.b().j(outputPresenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        OutputPresenter outputPresenter = this.presenter;
        ((BaseObservable) outputPresenter.view).listeners.remove(outputPresenter);
        outputPresenter.outputList.listeners.remove(outputPresenter);
        outputPresenter.searchPresenter.listeners.remove(outputPresenter);
        outputPresenter.sortMenu.listener = null;
        c_2.b().l(outputPresenter);
    }
}
