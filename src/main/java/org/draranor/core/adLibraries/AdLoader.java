package org.draranor.core.adLibraries;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;

import c.p.k_2;

import h.a.c0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;

import lib.mediation.sdk.AdMediation;
import lib.mediation.sdk.NativeAdLoader;

/**
 * Loads the banner or native ad of a screen into its container, itself or through the mediation
 * (on its scopes, while the screen lives). There is no ad network here (see the ads stand-ins): a
 * request is answered with no fill and the container is hidden.
 */
public class AdLoader implements DefaultLifecycleObserver {
    private static final AdMediation sharedMediation = new AdMediation();

    public final Context context;
    public final ViewGroup adView;
    public final k_2 lifecycleOwner;
    public final Lazy<AdMediation> mediation = LazyKt.lazyOf(sharedMediation);
    public final c0 ioScope = Dispatchers::getIO;
    public final c0 mainScope = Dispatchers::getMain;
    public NativeAdLoader nativeAdLoader;
    public final NativeAdLoader.Listener nativeAdListener = this::onNativeAdResult;

    public AdLoader(Context context, ViewGroup adView, k_2 lifecycleOwner) {
        this.context = context;
        this.adView = adView;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void load() {
        Log.i("AdLoader", "banner: no fill");
        adView.setVisibility(View.GONE);
    }

    public void loadAd() {
        load();
    }

    public void onNativeAdResult(boolean loaded) {
        if (!loaded) adView.setVisibility(View.GONE);
    }

    public void loadDefaultNativeAd(Context context) {
        Log.i("AdLoader", "native: no fill");
        adView.setVisibility(View.GONE);
    }
}
