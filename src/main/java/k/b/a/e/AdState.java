package k.b.a.e;

/** Whether the user has bought the removal of the ads. */
public class AdState {
    public static boolean adsRemoved;
}
