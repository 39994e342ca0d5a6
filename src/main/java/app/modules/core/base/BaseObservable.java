package app.modules.core.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/** A view that tells its listeners (the screen's presenter, while started) what the user does. */
public class BaseObservable<L> extends BaseView {
    public final Set<L> listeners = new LinkedHashSet<>();

    public BaseObservable(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }
}
