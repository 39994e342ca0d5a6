// Reaches Play Billing 8.0.0's package-private members of BillingClientImpl that the app's billing
// manager calls under the library's own names (its inlined queryPurchasesAsync): zzG (run a call on
// the client's executor with a timeout), zzf (the callback handler), zzF (the executor), zzk (the
// result for a call that could not be started), zzab (the result log), zzaw (the purchases query
// call) and zzat (its timeout); the synthetic ones through reflection.
package com.android.billingclient.api;

import android.os.Handler;
import com.google.android.gms.internal.play_billing.zzie;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class BillingInternals {
    private BillingInternals() {}

    public static Future<?> executeAsync(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return BillingClientImpl.zzG(call, timeoutMs, onTimeout, handler, executor);
    }

    public static Handler handler(BillingClient client) {
        return (Handler) call("zzf", new Class<?>[] {BillingClientImpl.class}, client);
    }

    public static ExecutorService executor(BillingClient client) {
        return ((BillingClientImpl) client).zzF();
    }

    public static BillingResult notStartedResult(BillingClient client) {
        return (BillingResult) call("zzk", new Class<?>[] {BillingClientImpl.class}, client);
    }

    public static void logResult(BillingClient client, int code, BillingResult result, zzie reason) {
        call("zzab", new Class<?>[] {BillingClientImpl.class, zzie.class, BillingResult.class, int.class}, client, reason, result, code);
    }

    public static Callable<?> queryPurchases(BillingClient client, PurchasesResponseListener listener, String type) {
        return new zzaw((BillingClientImpl) client, listener, type, false);
    }

    public static Runnable queryPurchasesTimeout(BillingClient client, PurchasesResponseListener listener) {
        try {
            java.lang.reflect.Constructor<zzat> constructor = zzat.class.getDeclaredConstructor(BillingClientImpl.class, PurchasesResponseListener.class);
            constructor.setAccessible(true);
            return constructor.newInstance(client, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The static accessors are synthetic, so javac can't name them.
    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Method method = BillingClientImpl.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
