package videoapp.core.ads.manager;

import java.util.ArrayList;
import java.util.List;

/** Which ad slots are on; CustomApplication.initAds replaces the list. */
public class AdConfig {
    public static List<AdPlacement> enabledPlacements = new ArrayList<>();

    public static boolean isEnabled(AdPlacement placement) {
        return enabledPlacements.contains(placement);
    }
}
