/*
 * Builds the app's local Remote Config values and registers them with Firebase Remote Config. The
 * constructor first fills a RemoteConfigDefaults object, then copies each field under its
 * RemoteConfigKey key into a map handed to setDefaultsAsync, then applies fetch settings, and last
 * posts a PostedTask to the main looper with this instance and its handler. Both fields are
 * assigned before the post, so the task never sees them unset.
 */
package app.codec;

import android.os.Handler;
import android.os.Looper;

import app.config.RemoteConfigDefaults;
import app.tasks.PostedTask;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import model.RemoteConfigKey;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class RemoteConfigSetup {
    /**
     * Local values that also seed the Remote Config defaults; getConfig returns this same object.
     */
    public final RemoteConfigDefaults settings;
    public final FirebaseRemoteConfig remoteConfig;

    /** settings, under the name AppStartTracker and the purchase screen read. */
    public RemoteConfigDefaults getConfig() {
        return settings;
    }

    public RemoteConfigSetup() {
        // Remote Config returns these values for a key until fetched values are activated, because
        // each one is copied into the defaults map below.
        RemoteConfigDefaults initialSettings = new RemoteConfigDefaults();
        initialSettings.showWhatsNewPopup = false;
        initialSettings.showForceToUpdate = false;
        initialSettings.forceUpdateVersionLimit = -1;
        initialSettings.whatsNewPopupFrequency = 3;
        initialSettings.inAppReviewFrequency = 1;
        initialSettings.topDealProductId = "yearly_subscription";
        initialSettings.purchaseScreenShowingFrequency = 1;
        initialSettings.shouldShowUpcomingFeatures = true;
        initialSettings.isProceedWithAdButtonExistInPurchaseScreen = true;
        this.settings = initialSettings;
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // Each entry pairs a RemoteConfigKey's key string with the boxed field from settings, so
        // the local object and the registered defaults match one for one.
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put(RemoteConfigKey.SHOW_WHATS_NEW_POPUP.key, Boolean.valueOf(this.settings.showWhatsNewPopup));
        defaults.put(RemoteConfigKey.SHOW_FORCE_TO_UPDATE.key, Boolean.valueOf(this.settings.showForceToUpdate));
        defaults.put(RemoteConfigKey.FORCE_UPDATE_VERSION_LIMIT.key, Integer.valueOf(this.settings.forceUpdateVersionLimit));
        defaults.put(RemoteConfigKey.WHATS_NEW_POPUP_FREQUENCY.key, Integer.valueOf(this.settings.whatsNewPopupFrequency));
        defaults.put(RemoteConfigKey.IN_APP_REVIEW_FREQUENCY.key, Integer.valueOf(this.settings.inAppReviewFrequency));
        defaults.put(RemoteConfigKey.TOP_DEAL_PRODUCT_ID.key, this.settings.topDealProductId);
        defaults.put(RemoteConfigKey.PURCHASE_SCREEN_SHOWING_FREQUENCY.key, Integer.valueOf(this.settings.purchaseScreenShowingFrequency));
        defaults.put(RemoteConfigKey.SHOULD_SHOW_UPCOMING_FEATURES.key, Boolean.valueOf(this.settings.shouldShowUpcomingFeatures));
        defaults.put(RemoteConfigKey.IS_PROCEED_WITH_AD_BUTTON_EXIST_IN_PURCHASE_SCREEN.key, Boolean.valueOf(this.settings.isProceedWithAdButtonExistInPurchaseScreen));
        this.remoteConfig.setDefaultsAsync(defaults);
        // TimeUnit.HOURS.toSeconds(12) gives 43200 seconds; that value and 0 go to
        // AssetRepository, which remoteConfigSettings uses to build the settings applied here.
        this.remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new AssetRepository(TimeUnit.HOURS.toSeconds(12), 0)));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // post queues the task, so PostedTask runs on the main thread only after this constructor
        // has returned, even when the constructor itself runs on the main thread.
        mainHandler.post(new PostedTask(10, this, mainHandler));
    }
}
