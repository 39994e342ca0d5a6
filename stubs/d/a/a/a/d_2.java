// Stands in for Play Billing's BillingClientImpl under the old app's shrunk name d.a.a.a.d_2: its
// (enablePendingPurchases, context, listener) constructor builds the real client. Without a Play
// Store to bind, a connection ends unavailable, and purchases stay unpaid.
package d.a.a.a;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public final class d_2 {
    public final BillingClient client;

    public d_2(boolean enablePendingPurchases, Context context, n listener) {
        BillingClient.Builder builder = BillingClient.newBuilder(context).setListener(listener);
        if (enablePendingPurchases) builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        client = builder.build();
    }
}
