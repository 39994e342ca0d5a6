package videoapp.core.ads.manager;

/** The old app's ad slots, each switched on or off by remote config at start. */
public enum AdPlacement {
    BANNER_HOME_SCREEN,
    BANNER_FILE_PICKER,
    BANNER_EDITOR_SCREEN,
    BANNER_OUTPUT_SCREEN,
    NATIVE_CONVERTING_SCREEN,
    INTERSTITIAL_BEFORE_PROCESS_CONVERTING_SCREEN,
    INTERSTITIAL_DURING_PROCESS_CONVERTING_SCREEN
}
