package lib.mediation.sdk.nativead;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import h.a.c0;

import lib.mediation.sdk.NativeAdLoader;

/**
 * Loads native ads through the mediation, on its scopes. There is no ad network here (see the ads
 * stand-ins): every load is answered with no fill.
 */
public class NativeAdManager implements NativeAdLoader {
    public final c0 ioScope;
    public final c0 mainScope;
    public NativeAdLoader.Listener listener;

    public NativeAdManager(c0 ioScope, c0 mainScope) {
        this.ioScope = ioScope;
        this.mainScope = mainScope;
    }

    public void setListener(NativeAdLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(Context context, ViewGroup container, String adUnitId, boolean hideOnFailure) {
        Log.i("NativeAdManager", adUnitId + ": no fill");
        if (hideOnFailure) container.setVisibility(View.GONE);
        if (listener != null) listener.onNativeAdResult(false);
    }
}
