/*
 * Fans each search query out to its registered listeners, which for the output screen means its
 * presenter.
 */
package k.b.g.j;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** The output screen's search: each query goes to the listeners. */
public class SearchPresenter {
    public interface Listener {
        void onSearch(String query);
    }

    public final Context context;
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public SearchPresenter(Context context) {
        this.context = context;
    }

    /**
     * Listeners are called in registration order, and the query is passed unchanged, null
     * included.
     */
    public void search(String query) {
        for (Listener listener : listeners) listener.onSearch(query);
    }
}
