package core.media.editor.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/** Hears each layout of a screen's views and tells its callback (the screen, while it is resumed). */
public class GlobalLayoutObserver {
    public interface Callback {
        void onGlobalLayout();
    }

    public View rootView;
    public Callback callback;
    public ViewTreeObserver viewTreeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        if (callback != null) callback.onGlobalLayout();
    };

    public GlobalLayoutObserver(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.callback = activity instanceof Callback ? (Callback) activity : null;
        this.viewTreeObserver = rootView.getViewTreeObserver();
    }
}
