/*
 * Passes search text to the presenter on every keystroke and on submit, so the list narrows as the
 * user types.
 */
package k.b.g.j;

import androidx.appcompat.widget.SearchView;

/** Hands what is typed in the search field to the search presenter. */
public class SearchListener implements SearchView.OnQueryTextListener {
    public final SearchPresenter presenter;
    public final SearchView searchView;

    public SearchListener(SearchPresenter presenter, SearchView searchView) {
        this.presenter = presenter;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        presenter.search(query);
        // Submitting also takes focus off the field, so the keyboard can close.
        searchView.clearFocus();
        // Returning true marks the event as handled, so the search view does no default action of
        // its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        presenter.search(query);
        return true;
    }
}
