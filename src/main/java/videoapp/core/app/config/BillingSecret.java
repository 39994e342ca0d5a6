package videoapp.core.app.config;

/** The client secret the billing manager is set up with. */
public final class BillingSecret {
    public static final BillingSecret INSTANCE = new BillingSecret();

    private BillingSecret() {
    }
}
