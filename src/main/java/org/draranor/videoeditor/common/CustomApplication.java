/*
 * Sets up process-wide state when the app starts. onCreate fills the static context, handler,
 * storage and file logger. It then builds the billing database and manager once per process,
 * creates the Firebase remote config with a 12-hour fetch interval and in-app defaults, and may
 * start a temp-folder cleanup thread. Last, it calls initAds and turns on analytics collection.
 * initAds starts the ads setup and then turns boolean remote-config flags into the list of enabled
 * ad placements. Order matters: the config object is stored before initAds reads it, and storage
 * exists before the log and temp paths are built.
 */
package org.draranor.videoeditor.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import app.payment.billing.dao.BillingDao;
import app.payment.billing.dao.BillingDao_Impl;
import app.payment.billing.manager.BillingManager;

import c.t.h_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draranor.billing.db.BillingDb;
import com.draranor.billing.db.BillingDb_Impl;

import d.a.a.a.n;
import d.c.b.b.a.p;
import d.c.b.b.a.z.a.o3;
import d.c.b.b.a.z.a.q2;
import d.c.b.b.a.z.a.r2;
import d.c.b.b.a.z.a.t;
import d.c.b.b.a.z.a.u2;
import d.c.b.b.a.z.a.v2;
import d.c.b.b.h.a.df0;
import d.c.b.b.h.a.iv;
import d.c.b.b.h.a.md1;
import d.c.b.b.h.a.re0;
import d.c.b.b.h.a.wt;
import d.c.b.b.h.a.z40;
import d.c.b.b.h.f.o1;
import d.c.b.b.h.f.s2;
import d.c.d.p.i_2;
import d.c.d.z.k_2;
import d.c.d.z.q;
import d.c.d.z.r.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import videoapp.core.ads.manager.AdConfig;
import videoapp.core.ads.manager.AdInitListener;
import videoapp.core.ads.manager.AdManager;
import videoapp.core.ads.manager.AdPlacement;
import videoapp.core.app.cleanup.TempFileCleaner;
import videoapp.core.app.common.FileLogger;
import videoapp.core.app.common.PurchaseObserver;
import videoapp.core.app.common.StorageHelper;
import videoapp.core.app.common.helper.ApplicationHelper;
import videoapp.core.app.config.BillingSecret;
import videoapp.core.app.config.remote.RemoteConfigHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomApplication extends Application {
    /**
     * These statics are set in onCreate and stay null until it runs, so other code can only reach
     * them after startup.
     */
    public static Context appContext;
    public static Handler handler;
    public static FileLogger logger;
    public static StorageHelper storage;
    /**
     * Assigned by initAds, so it stays null until onCreate reaches that call.
     */
    public AdManager adInitializer;
    public ApplicationHelper helper;

    /**
     * Runs at the end of onCreate, after the remote config object is stored, so the flag reads
     * below normally see a config rather than the null fallback.
     */
    public void initAds() {
        AdManager adInitializer = new AdManager(this);
        this.adInitializer = adInitializer;
        Context context = adInitializer.context.getApplicationContext();
        AdInitListener initListener = new AdInitListener(adInitializer);
        // Mobile Ads SDK initialization
        v2 settingManager = v2.c();
        // Under this lock, a caller that finds d_4 set only queues its listener, one that finds e
        // set is called back at once with b(), and only a caller finding neither runs the setup
        // branch.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                v2.c().a_5.add(initListener);
            } else if (settingManager.e) {
                initListener.a(settingManager.b());
            } else {
                // Set before any setup work, so callers that arrive later only queue their
                // listener instead of starting setup again.
                settingManager.d_4 = true;
                v2.c().a_5.add(initListener);
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                // A RemoteException is logged and setup carries on, so a failure here does not
                // skip the thread choice below.
                try {
                    settingManager.f(context);
                    settingManager.c_4.y2(new u2(settingManager));
                    settingManager.c_4.F1(new z40());
                    // The request configuration is pushed only when at least one of its two values
                    // differs from -1.
                    if (settingManager.f.a != -1 || settingManager.f.b != -1) {
                        p configuration = settingManager.f;
                        try {
                            settingManager.c_4.m3(new o3(configuration));
                        } catch (RemoteException e) {
                            df0.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    df0.h("MobileAdsSettingManager initialization failed", e);
                }
                wt.c(context);
                // Both background branches also need the wt.D7 flag; when neither holds, setup
                // runs on the calling thread, which inside onCreate is the main thread.
                if ((Boolean) iv.a.e() && (Boolean) t.d.c.a(wt.D7)) {
                    df0.b("Initializing on bg thread");
                    re0.a.execute(new q2(settingManager, context, initListener));
                } else if ((Boolean) iv.b.e() && (Boolean) t.d.c.a(wt.D7)) {
                    re0.b.execute(new r2(settingManager, context, initListener));
                } else {
                    df0.b("Initializing on calling thread");
                    settingManager.e(context, null, initListener);
                }
            }
        }
        // Each placement is added when its flag is true; with no config, the first six default to
        // on and the last to off, the same as the defaults set in onCreate.
        ArrayList<AdPlacement> enabledAds = new ArrayList<>();
        k_2 remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_banner_ad_in_home_screen"))
            enabledAds.add(AdPlacement.BANNER_HOME_SCREEN);
        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_banner_ad_in_file_picker_screen"))
            enabledAds.add(AdPlacement.BANNER_FILE_PICKER);

        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_banner_ad_in_editor_screen"))
            enabledAds.add(AdPlacement.BANNER_EDITOR_SCREEN);

        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_banner_ad_in_output_screen"))
            enabledAds.add(AdPlacement.BANNER_OUTPUT_SCREEN);

        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_native_ad_in_converting_screen"))
            enabledAds.add(AdPlacement.NATIVE_CONVERTING_SCREEN);

        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        if (remoteConfig == null ? true : remoteConfig.b("show_interstitial_ad_before_process_start"))
            enabledAds.add(AdPlacement.INTERSTITIAL_BEFORE_PROCESS_CONVERTING_SCREEN);

        remoteConfig = RemoteConfigHelper.getInstance().remoteConfig;
        // Unlike the other flags, this one defaults to false, so the during-process interstitial
        // stays off unless the config turns it on.
        if (remoteConfig == null ? false : remoteConfig.b("show_interstitial_ad_during_running_process"))
            enabledAds.add(AdPlacement.INTERSTITIAL_DURING_PROCESS_CONVERTING_SCREEN);

        // Replaces the whole static list each call; with a null config it holds six placements.
        AdConfig.enabledPlacements = enabledAds;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        helper = new ApplicationHelper();
        // A Handler built with no Looper binds to the current thread's Looper, here the main
        // thread, so runnables posted to it later run there.
        handler = new Handler();
        appContext = getApplicationContext();

        storage = new StorageHelper(this);
        // "log.txt" is appended directly, with no separator added between it and the root path.
        String logPath = storage.getRootPath() + "log.txt";
        logger = new FileLogger(logPath);
        c.b.k.k_2.p(2);

        BillingSecret clientSecret = BillingSecret.INSTANCE;
        // The static flag lets this block run once per process; it is set only after connect, so
        // an exception thrown earlier leaves it false.
        if (!BillingManager.initialized) {
            // Billing database singleton
            BillingDb.Companion companion = BillingDb.Companion;
            BillingDb billingDb = BillingDb.instance;
            // The database named billing.db is built only while BillingDb.instance is still null.
            if (billingDb == null) {
                synchronized (companion) {
                    h_2.a builder = b.a.b.a.a.p(this.getApplicationContext(), BillingDb.class, "billing.db");
                    builder.j = false;
                    builder.k = true;
                    BillingDb.instance = (BillingDb) builder.b();
                    billingDb = BillingDb.instance;
                }
            }
            BillingDb_Impl billingDbImpl = (BillingDb_Impl) billingDb;
            BillingDao billingDao;
            // The DAO is read without the lock first, then checked again under the database's
            // lock, so a single BillingDao_Impl ends up stored on it.
            if (billingDbImpl.billingDao != null) {
                billingDao = billingDbImpl.billingDao;
            } else {
                synchronized (billingDbImpl) {
                    if (billingDbImpl.billingDao == null) {
                        billingDbImpl.billingDao = new BillingDao_Impl(billingDbImpl);
                    }
                    billingDao = billingDbImpl.billingDao;
                }
            }
            // The manager is published in the static instance before its billing client is
            // assigned, and connect runs only after that assignment.
            BillingManager newManager = new BillingManager(billingDao, clientSecret);
            BillingManager.instance = newManager;
            n purchasesListener = newManager.purchasesUpdatedListener;
            // A manager with no purchase listener stops startup here, before any client is built.
            if (purchasesListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            newManager.billingClient = new d.a.a.a.d_2(true, this, purchasesListener);
            newManager.connect();
            BillingManager.initialized = true;
        }
        BillingManager billingManager = BillingManager.instance;
        // When the block above was skipped, instance must already have been set by an earlier run;
        // otherwise startup fails here.
        if (billingManager == null) {
            throw new IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate.");
        }
        // Registers a PurchaseObserver that holds this application on the manager's purchase
        // events.
        billingManager.purchaseEvents.f(new PurchaseObserver(this));

        RemoteConfigHelper remoteConfig = RemoteConfigHelper.getInstance();
        d.c.d.h_2 firebaseApp = d.c.d.h_2.c();
        firebaseApp.b();
        q configComponent = firebaseApp.d_4.a(q.class);
        k_2 remoteConfig1;
        // The fetch, activate and defaults caches are all looked up under the "firebase"
        // namespace. The settings preferences name joins four parts with underscores, starting
        // with "frc" and ending with "firebase_settings".
        synchronized (configComponent) {
            j_2 fetchedCache = configComponent.b("firebase", "fetch");
            j_2 activatedCache = configComponent.b("firebase", "activate");
            j_2 defaultsCache = configComponent.b("firebase", "defaults");
            SharedPreferences sharedPreferences = configComponent.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc",
                    configComponent.h, "firebase", "settings"), 0);
            d.c.d.z.r.n metadata = new d.c.d.z.r.n(sharedPreferences);
            d.c.d.z.r.m getHandler = new d.c.d.z.r.m(configComponent.c, activatedCache, defaultsCache);
            d.c.d.h_2 componentApp = configComponent.d_4;
            d.c.d.v.b_2<d.c.d.l.a.a> analyticsProvider = configComponent.g;
            componentApp.b();
            // The personalization helper is built only when the app's b_4 value equals
            // "[DEFAULT]"; otherwise it stays null and no listener is registered.
            final d.c.d.z.r.p personalization = componentApp.b_4.equals("[DEFAULT]")
                    ? new d.c.d.z.r.p(analyticsProvider)
                    : null;
            if (personalization != null) {
                d.c.b.b.e.p.b_2<String, d.c.d.z.r.k_2> listener = (key, container) -> personalization.a(key, container);
                // The handler's listener list is changed only while holding that list's own lock.
                synchronized (getHandler.a) {
                    getHandler.a.add(listener);
                }
            }
            remoteConfig1 = configComponent.a(configComponent.d_4, "firebase", configComponent.e, configComponent.f,
                    configComponent.c, fetchedCache, activatedCache, defaultsCache,
                    configComponent.d("firebase", fetchedCache, metadata), getHandler, metadata);
        }
        // Stored before the settings and defaults below, which read it back through this field.
        remoteConfig.remoteConfig = remoteConfig1;

        // Remote config values are fetched at most once every 12 hours
        d.c.d.z.p.b_2 settings = new d.c.d.z.p.b_2();
        // 12 hours is 43200 seconds, so the negative check below cannot fire for this constant.
        long settingsValue = TimeUnit.HOURS.toSeconds(12L);
        if (settingsValue < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + settingsValue + " is an invalid argument");
        }
        settings.b = settingsValue;
        d.c.d.z.p settings1 = new d.c.d.z.p(settings, null);
        k_2 remoteConfig3 = remoteConfig.remoteConfig;
        md1.r(remoteConfig3.b, () -> remoteConfig3.g(settings1));

        // Remote config defaults
        k_2 remoteConfig4 = remoteConfig.remoteConfig;
        // Strings, longs and booleans are used so that each becomes a plain string in the loop
        // below; for example, 3L becomes "3" and Boolean.FALSE becomes "false".
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("rating_policy", "in-app-review");
        defaults.put("rating_frequency", 3L);
        defaults.put("rating_min_start_for_psr", 5L);
        defaults.put("rating_dialog_cancelable", Boolean.FALSE);
        defaults.put("show_banner_ad_in_home_screen", Boolean.TRUE);
        defaults.put("show_banner_ad_in_file_picker_screen", Boolean.TRUE);
        defaults.put("show_banner_ad_in_editor_screen", Boolean.TRUE);
        defaults.put("show_banner_ad_in_output_screen", Boolean.TRUE);
        defaults.put("show_native_ad_in_converting_screen", Boolean.TRUE);
        defaults.put("show_interstitial_ad_before_process_start", Boolean.TRUE);
        defaults.put("show_interstitial_ad_during_running_process", Boolean.FALSE);
        HashMap<String, String> stringDefaults = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            // Byte arrays are decoded with the platform charset, since toString on an array would
            // give only its type and hash, not its contents.
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }
        d.c.d.z.r.k_2 defaultsContainer = null;
        // If the JSON step fails, the error is logged and defaultsContainer stays null, so the
        // defaults are skipped and startup goes on.
        try {
            d.c.d.z.r.k_2.b_2 containerBuilder = d.c.d.z.r.k_2.b();
            containerBuilder.a = new JSONObject(stringDefaults);
            defaultsContainer = new d.c.d.z.r.k_2(containerBuilder.a, containerBuilder.b, containerBuilder.c,
                    containerBuilder.d_4);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            md1.O(null);
        }
        if (defaultsContainer != null) {
            remoteConfig4.e.f(defaultsContainer).r(k_2::h);
        }
        // The ready flag is set and onReady is posted through the main-thread handler, so it runs
        // on a later pass of the looper rather than inside onCreate.
        remoteConfig.initialized = true;
        handler.post(remoteConfig.onReady);

        // Temp files are cleared only when the Boolean read for "has_active_task" is false. The
        // deletion runs on a new thread, so onCreate does not wait on file work.
        if (!md1.Y(this, Boolean.class, "has_active_task").booleanValue()) {
            TempFileCleaner cleaner = new TempFileCleaner();
            // The path is read on this thread before the cleaner thread starts, so the lambda
            // captures a fixed string.
            String tempPath = storage.getTempPath();
            new Thread(() -> cleaner.clean(tempPath)).start();
        }
        // Called after the remote config object is stored and its defaults are requested, so the
        // placement flags it reads come from that config.
        initAds();

        i_2.a().c(true);
        s2 measurement = FirebaseAnalytics.getInstance(this).a;
        // Collection is set explicitly to TRUE, and the change runs on the measurement object's
        // executor rather than on this thread.
        Boolean collectionEnabled = Boolean.TRUE;
        measurement.c_4.execute(new o1(measurement, collectionEnabled));
    }

}
