package k.b.g.h.e.p;

import android.os.Handler;
import android.os.Looper;

import app.modules.editor.screens.common.controllers.Mothership;

/** The old splash's presenter: after a moment it moves on to the option screen. */
public class SplashPresenter {
    public final Mothership mothership;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SplashView view;
    public NavigateRunnable navigateRunnable;

    public SplashPresenter(Mothership mothership) {
        this.mothership = mothership;
    }
}
