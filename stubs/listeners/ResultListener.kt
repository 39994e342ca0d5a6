// Stands in for Play Billing's result listener as the billing override callback hands it a result.
package listeners

import com.android.billingclient.api.BillingResult

fun interface ResultListener {
    fun accept(result: BillingResult)
}
