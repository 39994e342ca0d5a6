package lib.mediation.sdk;

import android.content.Context;
import android.view.ViewGroup;

/** Loads a native ad into a container. */
public interface NativeAdLoader {
    interface Listener {
        void onNativeAdResult(boolean loaded);
    }

    void loadAd(Context context, ViewGroup container, String adUnitId, boolean hideOnFailure);
}
