// Play Billing names as TaggedWrapper's external-offer result kind (the library's
// ProxyBillingActivityV2.zzb) and its purchase-acknowledge callback read them: h_2 is BillingResult,
// BillingResult.a its response code, ProxyBillingActivityV2.v the external-offer result receiver
// (the activity's private zze, read by reflection).
package B3

import android.os.ResultReceiver
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivityV2

typealias h_2 = BillingResult

val BillingResult.a: Int get() = responseCode

val ProxyBillingActivityV2.v: ResultReceiver?
    get() = ProxyBillingActivityV2::class.java.getDeclaredField("zze").apply { isAccessible = true }
        .get(this) as ResultReceiver?
