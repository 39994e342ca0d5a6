package videoapp.core.ads.manager;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import lib.mediation.sdk.types.AdType;

/**
 * Which ad slots are on (CustomApplication.initAds replaces the list), and whether ads go through the
 * mediation (off: the ads SDK's own loaders).
 */
public class AdConfig {
    public static List<AdPlacement> enabledPlacements = new ArrayList<>();
    public static boolean useMediation;

    public static boolean isEnabled(AdPlacement placement) {
        return enabledPlacements.contains(placement);
    }

    /** Starts the mediation for a kind of ad; there is no ad network here to start. */
    public static void initialize(Context context, AdType type) {
        Log.i("AdConfig", "mediation for " + type + ": no ad network");
    }
}
