// Reaches Play Billing 8.0.0's package-private members of its billing-override client (zzce: zzaq sets the override service, zzar the connection state) and of BillingClientImpl (zzj: the event logger, zzf: log a success), for app.billing.TestingBillingClient.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzau;
import com.google.android.gms.internal.play_billing.zzib;

public final class BillingTestingAccess {
    private BillingTestingAccess() {}

    public static void setService(BillingClient client, zzau service) {
        call("zzaq", new Class<?>[] {zzce.class, zzau.class}, client, service);
    }

    public static void setState(BillingClient client, int state) {
        call("zzar", new Class<?>[] {zzce.class, int.class}, client, state);
    }

    // zzaq and zzar are synthetic accessors, which javac does not let Java name.
    private static void call(String name, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Method method = zzce.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void logSuccess(BillingClient client, zzib success) { ((BillingClientImpl) client).zzj().zzf(success); }
}
