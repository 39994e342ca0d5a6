/*
 * Posted from the splash to open the option screen and close the splash, unless the splash is
 * already closing.
 */
package k.b.g.h.e.p;

/** Leaves the splash for the option screen. */
public class NavigateRunnable implements Runnable {
    public final SplashPresenter presenter;

    public NavigateRunnable(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Returns early when the activity is finishing, so a run posted before the user left
        // doesn't open the option screen.
        if (presenter.mothership.activity.isFinishing()) return;
        presenter.mothership.screensNavigator.openOptionScreen();
        // Finishing the splash keeps Back from returning to it.
        presenter.mothership.activity.finish();
    }
}
