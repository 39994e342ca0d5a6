// Stands in for the Play Billing client (BillingClientImpl) as its billing override callback
// (BillingOverrideFetcher, TypedHolder) sees it: its context, override service and result log; BillingConstants builds the results it logs.
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingTestingAccess
import com.google.android.gms.internal.play_billing.zzau
import com.google.android.gms.internal.play_billing.zzaw
import com.google.android.gms.internal.play_billing.zzp
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzie

interface BillingConnection {
    val context: Context
    val overrideService: zzau?

    fun logResult(code: Int, result: BillingResult, reason: zzie)
}

/** zzcb: the override service's answer completes the waiting call (TypedHolder kind 0). */
fun OverrideCallback(callback: zzp): zzaw = BillingTestingAccess.overrideCallback(callback)

/** BillingClientImpl as TypedHolder's reconnect call sees it (reconnectIfNeeded = zzaU). */
class ApiClientHolder(val client: BillingClient) {
    fun reconnectIfNeeded(listener: BillingClientStateListener, tries: Int) = BillingTestingAccess.reconnectIfNeeded(client, listener, tries)
}

/** zzbc, the reconnect call's listener, under the merged lambda name TypedHolder builds it by. */
class ReconnectListener(kind: Int, holder: ApiClientHolder, callback: zzp) :
    BillingClientStateListener by BillingTestingAccess.reconnectListener(holder.client, callback)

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
    val MISSING_RESULT_FROM_EXECUTE_ASYNC: zzie = zzie.zzy
}
