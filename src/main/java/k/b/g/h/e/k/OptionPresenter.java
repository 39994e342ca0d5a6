package k.b.g.h.e.k;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.modules.editor.screens.common.controllers.Mothership;
import app.modules.editor.screens.common.controllers.ScreensNavigator;

import app.payment.billing.manager.BillingManager;

import k.b.g.h.c.b.PurchaseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.media.core.util.PremiumEvent;
import org.media.core.util.UserStatus;

/**
 * The option screen's presenter. Both options need the storage permission: without it the option
 * waits (pendingOption) for the answer to request 777. Editing a video opens the file picker for
 * request 1111, whose result the screen routes by the video's size.
 */
public class OptionPresenter implements OptionView.Listener {
    public static final int OPTION_EDIT_VIDEO = 1;
    public static final int OPTION_MY_VIDEOS = 2;
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public final Mothership mothership;
    public final ScreensNavigator screensNavigator;
    public final Context context;
    public OptionView view;
    public int pendingOption;

    public OptionPresenter(Mothership mothership) {
        this.mothership = mothership;
        this.screensNavigator = mothership.screensNavigator;
        this.context = mothership.activity;
    }

    /** Run once the screen has started: the remove-ads choice shows only to an unpaid user. */
    public void init() {
        view.removeAdsButton.setVisibility(UserStatus.isPremium ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onOptionSelected(int option) {
        pendingOption = option;
        Activity activity = mothership.activity;
        if (ContextCompat.checkSelfPermission(activity, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{STORAGE}, 777);
        } else if (option == OPTION_EDIT_VIDEO) {
            startVideoPicker();
        } else {
            startOutputScreen();
        }
    }

    @Override
    public void onRemoveAdsClicked() {
        new PurchaseDialog((PurchaseDialog.Listener) mothership.activity).show(mothership.activity);
    }

    public void startVideoPicker() {
        screensNavigator.openVideoPicker(1111);
    }

    public void startOutputScreen() {
        screensNavigator.openOutputScreen();
    }

    public void purchase(String productId) {
        BillingManager billingManager = BillingManager.instance;
        if (billingManager != null) {
            billingManager.launchPurchase(mothership.activity, productId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBecamePremium(PremiumEvent event) {
        view.adContainer.setVisibility(View.GONE);
        view.removeAdsButton.setVisibility(View.GONE);
    }
}
