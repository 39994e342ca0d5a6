package k.b.g.h.a.d;

import android.view.LayoutInflater;

/** What the old app's views are made with: the screen's layout inflater. */
public class ViewComponent {
    public final LayoutInflater layoutInflater;

    public ViewComponent(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }
}
