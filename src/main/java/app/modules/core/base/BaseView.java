package app.modules.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A screen's view of the old app: the layout it inflated. */
public class BaseView {
    public final View rootView;

    public BaseView(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        rootView = inflater.inflate(layoutId, parent, false);
    }

    public Context getContext() {
        return rootView.getContext();
    }
}
