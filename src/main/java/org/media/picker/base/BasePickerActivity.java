/*
 * Builds the picker's options menu and routes each chosen item to an abstract hook that the
 * concrete screen implements. Item ids carry the meaning: 0 to 2 are the starting-fragment
 * choices, 10 onward the sort orders. The search item forwards both submitted and changed query
 * text to onSearchQuery. Setting optionsMenuEnabled to false before the menu is created leaves the
 * activity without a menu.
 */
package org.media.picker.base;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import c.b.k.i_2;

import org.media.core.model.SortOrder;
import org.media.picker.R;

/**
 * The picker's frame: its menu chooses where files come from (all files, folders, another app), the
 * sort order and a search; the screen acts on each choice.
 */
public abstract class BasePickerActivity extends i_2 {
    public enum StartingFragment {ALL_FILES, FOLDER, OTHER_APP}

    public boolean optionsMenuEnabled = true;
    public int selectedFragmentType;
    public TextView fragmentTypeText;

    public abstract void openStartingFragment(StartingFragment startingFragment);

    public abstract void onSearchQuery(String name);

    public abstract void onSortOrderChanged(SortOrder sortBy);

    public abstract void setSelectedFragmentType(int selectedIndex);

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Looked up again after each content change, so the field follows the current layout;
        // findViewById gives null if that layout lacks the view.
        fragmentTypeText = findViewById(R.id.fragment_type_text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!optionsMenuEnabled) {
            return false;
        }
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearchQuery(newText);
                return true;
            }
        });
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.search).setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Ids 0, 1 and 2 follow StartingFragment's declaration order, which onOptionsItemSelected
        // relies on when it indexes values() by id.
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.all_files);
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.folder);
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.other_apps);
        String[] sortTitles = getResources().getStringArray(R.array.picker_sort_orders);
        for (int i = 0; i < sortTitles.length; i++) {
            // Sort items take ids 10 + i, so the array order must match SortOrder's order; e.g.
            // the third title gets id 12 and selects SortOrder.values()[2].
            menu.add(Menu.NONE, 10 + i, Menu.NONE, sortTitles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id >= 0 && id <= 2) {
            openStartingFragment(StartingFragment.values()[id]);
            // Only ALL_FILES and FOLDER update the selected type; OTHER_APP (id 2) opens its
            // fragment without changing it.
            if (id < 2) {
                setSelectedFragmentType(id);
            }
            return true;
        }
        if (id >= 10 && id < 10 + SortOrder.values().length) {
            onSortOrderChanged(SortOrder.values()[id - 10]);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
