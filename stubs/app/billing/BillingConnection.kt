// Stands in for the Play Billing client (BillingClientImpl) as its billing override callback
// (BillingOverrideFetcher) sees it: the result log; BillingConstants builds the results it logs.
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzie

interface BillingConnection {
    fun logResult(code: Int, result: BillingResult, reason: zzie)
}

object BillingConstants {
    val serviceCallFailed: BillingResult = create(BillingClient.BillingResponseCode.ERROR, "Billing override service call failed.")

    fun create(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}

/** Play Billing 8.0.0's zzie (the logged reason) values under their names. */
object OverrideReasons {
    val BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT: zzie = zzie.zzaX
    val BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION: zzie = zzie.zzaQ
    val LICENSE_TESTER_BILLING_OVERRIDE: zzie = zzie.zzaO
}
