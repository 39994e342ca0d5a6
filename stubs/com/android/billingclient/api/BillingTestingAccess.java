// Reaches Play Billing 8.0.0's package-private members of its billing-override client (zzce: zzaq sets the override service, zzar the connection state, zzc holds it; zzcb its result callback) and of BillingClientImpl (zzj: the event logger, zzf: log a success), for app.billing.TestingBillingClient.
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

    public static zzau service(BillingClient client) {
        if (!(client instanceof zzce)) return null;
        try {
            java.lang.reflect.Field f = zzce.class.getDeclaredField("zzc");
            f.setAccessible(true);
            return (zzau) f.get(client);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static com.google.android.gms.internal.play_billing.zzaw overrideCallback(com.google.android.gms.internal.play_billing.zzp callback) { return new zzcb(callback); }

    /** BillingClientImpl's reconnect listener (zzbc) and its private reconnectIfNeeded (zzaU). */
    public static BillingClientStateListener reconnectListener(BillingClient client, com.google.android.gms.internal.play_billing.zzp callback) {
        return new zzbc((BillingClientImpl) client, callback);
    }

    public static void reconnectIfNeeded(BillingClient client, BillingClientStateListener listener, int tries) {
        try {
            java.lang.reflect.Method m = BillingClientImpl.class.getDeclaredMethod("zzaU", BillingClientStateListener.class, int.class);
            m.setAccessible(true);
            m.invoke(client, listener, tries);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void logSuccess(BillingClient client, zzib success) { ((BillingClientImpl) client).zzj().zzf(success); }
}
