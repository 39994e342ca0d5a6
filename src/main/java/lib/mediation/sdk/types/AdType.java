package lib.mediation.sdk.types;

/** The kinds of ads the mediation loads. */
public enum AdType {
    BANNER_AD,
    NATIVE_AD,
    INTERSTITIAL_AD
}
