package k.b.g.h.c.b;

import android.app.Activity;
import android.app.AlertDialog;

import com.draranor.video_editor.R;

/** Offers the old app's purchase (removing the ads); a choice goes to the screen that opened it. */
public class PurchaseDialog {
    public static final String REMOVE_ADS = "remove_ads";

    public interface Listener {
        void onPurchase(String productId);
    }

    public final Listener listener;

    public PurchaseDialog(Listener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.remove_ads)
                .setMessage(R.string.remove_ads_message)
                .setPositiveButton(R.string.buy, (dialog, which) -> listener.onPurchase(REMOVE_ADS))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
