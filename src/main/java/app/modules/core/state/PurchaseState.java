package app.modules.core.state;

/** Whether the user has paid (unpaid unless a purchase says otherwise). */
public class PurchaseState {
    public static boolean isPremium;
}
