/*
 * Hosts the conversion screen. onCreate builds a ConverterView and a ConverterPresenter, loads
 * SaveParams from the intent extras or from a stored value, sets up the optional native ad and
 * interstitial, and then shows the view. The presenter holds the screen state, and this activity
 * forwards lifecycle events to it. Between onResume and onPause it binds to SavingService and
 * hands the binder to the presenter. Between onStart and onStop the presenter is registered as a
 * view listener and through k.a.a.c_2.b(). Six presenter flags survive recreation through the
 * instance-state bundle.
 */
package org.draranor.videoeditor.screens.view.conversionscreen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c.p.f_2;
import c.p.k_2;

import d.c.b.b.h.a.md1;
import d.c.e.c0.o;
import d.c.e.j_2;
import d.c.e.x;

import h.a.c0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.modules.core.CoreStrings;
import app.modules.core.base.BaseObservable;
import app.modules.core.base.BaseView;
import app.modules.core.state.PurchaseState;
import app.modules.editor.model.SaveParams;
import app.modules.editor.screens.common.controllers.Mothership;
import app.modules.editor.screens.views.converter.ConverterPresenter;
import app.modules.editor.screens.views.converter.ConverterView;
import app.modules.editor.screens.views.converter.ConverterViewContract;
import app.modules.editor.screens.views.converter.ShowInterstitialRunnable;

import lib.mediation.sdk.AdMediation;
import lib.mediation.sdk.NativeAdLoader;
import lib.mediation.sdk.nativead.NativeAdManager;
import lib.mediation.sdk.types.AdType;

import org.draranor.core.adLibraries.AdLoader;
import org.draranor.videoeditor.common.CustomApplication;
import org.draranor.videoeditor.screens.common.controller.BaseActivity;
import org.draranor.videoeditor.service.SavingService;

import videoapp.core.ads.manager.AdConfig;
import videoapp.core.ads.manager.AdPlacement;

public class ConverterActivity extends BaseActivity implements ServiceConnection {

    /**
     * Created in onCreate; every other callback dereferences it, so none of them may run before
     * onCreate.
     */
    public ConverterPresenter presenter;

    /**
     * Records whether bindService in onResume returned true, so onPause unbinds only a connection
     * that actually exists.
     */
    private boolean serviceBound;

    @Override
    public void onBackPressed() {
        md1.K0("VEDITOR_CONTROLLER", "onBackPressed called");
        // A running conversion is asked to cancel first; isFinished is then read again so the back
        // press goes through only if the presenter now reports it finished, otherwise it is
        // consumed.
        if (!presenter.isFinished) {
            presenter.requestCancel();
        }
        if (!presenter.isFinished) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md1.K0("VEDITOR_CONTROLLER", "onCreate called");

        LayoutInflater layoutInflater = getController().getViewFactory().layoutInflater;
        ConverterView view = new ConverterView(layoutInflater, null);

        Mothership mothership = getController().getMothershipProvider().mothership;
        presenter = new ConverterPresenter(mothership);
        Intent intent = getIntent();
        presenter.view = view;

        md1.K0("VEDITOR_CONTROLLER::CS", "parseDataFromIntent called");
        Bundle extras = intent.getExtras();
        // The flag is read from storage under "has_active_task"; when true, the presenter is told
        // not to execute on the service. A flag restored later in onRestoreInstanceState overrides
        // this value.
        boolean hasActiveTask = md1.Y(((BaseView) presenter.view).getContext(), Boolean.class, "has_active_task").booleanValue();
        md1.K0("VEDITOR_CONTROLLER::CS", "isActiveTask called: " + hasActiveTask);
        if (hasActiveTask) {
            presenter.executeOnService = false;
        }
        // Extras present means SaveParams arrive as a string under "save_param" in the intent;
        // without extras the same key is read from storage instead.
        if (extras != null) {
            String saveParam = extras.getString("save_param");
            presenter.saveParams = new j_2().b(saveParam, SaveParams.class);
        } else {
            md1.K0("VEDITOR_CONTROLLER::CS", "retrieveConfiguration called");
            String saveParam = md1.Y(presenter.getContext(), String.class, "save_param");
            // Gson with its default configuration
            o excluder = o.t;
            x longSerializationPolicy = x.DEFAULT;
            d.c.e.c_2 fieldNamingPolicy = d.c.e.c_2.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            // Both source lists are empty, so allFactories also starts empty; the capacity only
            // reserves room for the sizes plus three.
            ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            // Parses the stored string into SaveParams just like the extras branch does, but with
            // an explicitly configured instance.
            presenter.saveParams = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false,
                    false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories)
                    .b(saveParam, SaveParams.class);
        }
        md1.K0("VEDITOR_CONTROLLER::CS", presenter.saveParams.toString());

        ViewGroup adContainer = ((ConverterView) presenter.view).adContainer;
        // Premium users skip both the native ad and the interstitial.
        if (!PurchaseState.isPremium) {
            if (AdConfig.isEnabled(AdPlacement.NATIVE_CONVERTING_SCREEN)) {
                Activity activity = presenter.activityHolder.activity;
                // The same activity serves as the ad container's host and, cast to k_2, as the
                // loader's lifecycle owner.
                AdLoader adLoader = new AdLoader(activity, adContainer, (k_2) activity);
                if (AdConfig.useMediation) {
                    Context adContext = adLoader.adView.getContext();
                    AdConfig.initialize(adContext, AdType.NATIVE_AD);
                    k_2 lifecycleOwner = adLoader.lifecycleOwner;
                    f_2 lifecycle;
                    // A null owner or null lifecycle skips handing adLoader to the lifecycle;
                    // loading still continues below.
                    if (lifecycleOwner == null) {
                        lifecycle = null;
                    } else {
                        lifecycle = lifecycleOwner.getLifecycle();
                    }
                    if (lifecycle != null) {
                        lifecycle.a(adLoader);
                    }
                    AdMediation mediation = (AdMediation) adLoader.mediation.getValue();
                    c0 ioScope = adLoader.ioScope;
                    c0 mainScope = adLoader.mainScope;
                    // The NativeAdManager is created once per mediation object and reused on later
                    // screens; only the listener is reset to this loader's listener.
                    if (mediation.nativeAdManager == null) {
                        mediation.nativeAdManager = new NativeAdManager(ioScope, mainScope);
                    }
                    NativeAdManager nativeAdManager = mediation.nativeAdManager;
                    adLoader.nativeAdLoader = nativeAdManager;
                    nativeAdManager.setListener(adLoader.nativeAdListener);
                    NativeAdLoader nativeAdLoader = adLoader.nativeAdLoader;
                    Context loaderContext = adLoader.adView.getContext();
                    ViewGroup adView = adLoader.adView;
                    Context resourceContext = adLoader.adView.getContext();
                    // The ad unit id comes from resources through the ad view's context, so it
                    // follows the configured string resource.
                    String adUnitId = resourceContext.getResources().getString(CoreStrings.ve_admob_native_id);
                    nativeAdLoader.loadAd(loaderContext, adView, adUnitId, true);
                } else {
                    // With mediation off, the loader's default native ad path is used instead of
                    // NativeAdManager.
                    adLoader.loadDefaultNativeAd(adLoader.adView.getContext());
                }
            }
            if (AdConfig.isEnabled(AdPlacement.INTERSTITIAL_BEFORE_PROCESS_CONVERTING_SCREEN)) {
                ConverterViewContract viewContract = presenter.view;
                Activity dialogActivity = presenter.dialogActivityHolder.activity;
                ConverterView converterView = (ConverterView) viewContract;
                // The dialog is shown only on a live activity. The interstitial runnable is posted
                // after 1500 ms even when the dialog was skipped.
                if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
                    converterView.createAdDialog(dialogActivity, null).show();
                }
                CustomApplication.handler.postDelayed(new ShowInterstitialRunnable(presenter), 1500);
            }
        }

        // The content view is set last, after the presenter, its parameters and the ad container
        // are ready.
        setContentView(view.rootView);

    }

    /**
     * Keys must match those written in onSaveInstanceState. This runs after onCreate, so the
     * restored executeOnService replaces the value chosen from "has_active_task".
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.isFinished = savedInstanceState.getBoolean("isFinished");
        presenter.canceledByUser = savedInstanceState.getBoolean("canceledByUser");
        presenter.executeOnService = savedInstanceState.getBoolean("executeOnService");
        presenter.checkOnFinish = savedInstanceState.getBoolean("checkOnFinish");
        presenter.requestForReview = savedInstanceState.getBoolean("requestForReview");
        presenter.reviewRequestComplete = savedInstanceState.getBoolean("reviewRequestComplete");
    }

    @Override
    public void onPause() {
        super.onPause();
        md1.K0("VEDITOR_CONTROLLER", "onPause called");
        // Clearing the service callback stops SavingService from reporting to a paused screen; a
        // null service means it was never connected.
        SavingService savingService = presenter.savingService;
        if (savingService != null) {
            savingService.callback = null;
        }
        // Unbinding happens only when the bind in onResume succeeded. This pairs with the bind in
        // onResume, and unbinding a connection that is not bound throws IllegalArgumentException.
        if (serviceBound) {
            unbindService(this);
            serviceBound = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes before the bind, and the connection arrives later through
        // onServiceConnected.
        presenter.onViewResumed();
        md1.K0("VEDITOR_CONTROLLER", "OnResume called");
        Intent serivceIntent = new Intent(this, SavingService.class);
        // BIND_AUTO_CREATE starts the service if needed; a false result leaves serviceBound false
        // so onPause skips unbinding.
        serviceBound = bindService(serivceIntent, this, Context.BIND_AUTO_CREATE);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFinished", presenter.isFinished);
        outState.putBoolean("canceledByUser", presenter.canceledByUser);
        outState.putBoolean("executeOnService", presenter.executeOnService);
        outState.putBoolean("checkOnFinish", presenter.checkOnFinish);
        outState.putBoolean("requestForReview", presenter.requestForReview);
        outState.putBoolean("reviewRequestComplete", presenter.reviewRequestComplete);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        md1.K0("VEDITOR_CONTROLLER", "onServiceConnected called");
        // Fires asynchronously after a successful bind and passes the binder to the presenter.
        presenter.onServiceBound(iBinder);

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        md1.K0("VEDITOR_CONTROLLER", "onServiceDisconnected called");
        // Android calls this when the service connection is lost unexpectedly, not when
        // unbindService runs in onPause.
        presenter.onServiceUnbound();

    }

    @Override
    public void onStart() {
        super.onStart();
        md1.K0("VEDITOR_CONTROLLER", "onStart called");
        ((BaseObservable) presenter.view).listeners.add(presenter);
        // Registration through j is undone by l in onStop; the two calls must stay paired across
        // the start/stop cycle.
        k.a.a.c_2.b().j(presenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        md1.K0("VEDITOR_CONTROLLER", "onStop called");
        ((BaseObservable) presenter.view).listeners.remove(presenter);
        // Mirrors onStart, so the presenter gets no view or k.a.a.c_2 events while stopped.
        k.a.a.c_2.b().l(presenter);
    }
}
