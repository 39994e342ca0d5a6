package org.draranor.core.adLibraries;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import c.p.k_2;

/**
 * Loads the banner of a screen into its container. There is no ad network here (see the ads
 * stand-ins): a request is answered with no fill and the container is hidden.
 */
public class AdLoader {
    public final Context context;
    public final ViewGroup adView;
    public final k_2 lifecycleOwner;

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
}
