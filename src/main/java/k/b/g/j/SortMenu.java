package k.b.g.j;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

/** The output screen's filter menu: the chosen entry goes to its one listener. */
public class SortMenu implements PopupMenu.OnMenuItemClickListener {
    public interface Listener {
        void onFilterSelected(int itemId);
    }

    public final Context context;
    public Listener listener;

    public SortMenu(Context context) {
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (listener != null) listener.onFilterSelected(item.getItemId());
        return true;
    }
}
