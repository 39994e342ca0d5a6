package lib.mediation.sdk;

import lib.mediation.sdk.nativead.NativeAdManager;

/** The ad mediation: keeps the native ad manager its loaders share. */
public class AdMediation {
    public NativeAdManager nativeAdManager;
}
