// Stands in for Play Billing's PurchasesUpdatedListener under the old app's shrunk name d.a.a.a.n.
package d.a.a.a;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface n extends PurchasesUpdatedListener {
}
