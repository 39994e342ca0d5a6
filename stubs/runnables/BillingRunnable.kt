// Stands in for Play Billing's internal runnables that R8 merged into one class (kind 8: the
// purchases query's timeout, which answers the listener with the timeout result).
package runnables

import billingapi.BillingClientWrapper
import com.android.billingclient.api.BillingInternals
import com.android.billingclient.api.PurchasesResponseListener

class BillingRunnable(val kind: Int, client: BillingClientWrapper, listener: PurchasesResponseListener) :
    Runnable by BillingInternals.queryPurchasesTimeout(client.client, listener)
