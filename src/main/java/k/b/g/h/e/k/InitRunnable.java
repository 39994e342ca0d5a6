package k.b.g.h.e.k;

/** Runs the option screen's start once onStart has returned. */
public class InitRunnable implements Runnable {
    public final OptionPresenter presenter;

    public InitRunnable(OptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.init();
    }
}
