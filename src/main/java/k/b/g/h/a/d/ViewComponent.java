package k.b.g.h.a.d;

import android.view.LayoutInflater;

import core.media.editor.ui.common.composition.ViewFactory;

/** What the old app's views are made with: the screen's layout inflater. */
public class ViewComponent extends ViewFactory {
    public ViewComponent(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }
}
