package app.modules.editor.screens.views.converter;

import android.util.Log;

/** Shows the interstitial before the save, then closes the dialog that waited for it (no ad network here: no fill). */
public class ShowInterstitialRunnable implements Runnable {
    public final ConverterPresenter presenter;

    public ShowInterstitialRunnable(ConverterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Log.i("ConverterPresenter", "interstitial: no fill");
        ConverterView view = (ConverterView) presenter.view;
        if (view.adDialog != null && view.adDialog.isShowing()) view.adDialog.dismiss();
    }
}
