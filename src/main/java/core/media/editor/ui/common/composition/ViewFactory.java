package core.media.editor.ui.common.composition;

import android.view.LayoutInflater;

/** What the old app's views are made with: the screen's layout inflater. */
public class ViewFactory {
    public final LayoutInflater layoutInflater;

    public ViewFactory(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }
}
