// Stands in for Play Billing's billing-override client (8.0.0's package-private zzce) as ServiceConnectionHandler kind 0 sees it: its override service, connection state and event logger; with the results it logs (BillingUtils = zzcg) and zzil's values under their names.
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingTestingAccess
import com.android.billingclient.api.zzcg
import com.google.android.gms.internal.play_billing.zzau
import com.google.android.gms.internal.play_billing.zzib
import com.google.android.gms.internal.play_billing.zzil

class TestingBillingClient(val client: BillingClient) {
    var service: zzau? = null
        set(value) {
            field = value
            BillingTestingAccess.setService(client, value)
        }

    var state: Int = 0
        set(value) {
            field = value
            BillingTestingAccess.setState(client, value)
        }

    val eventLogger = EventLogger(client)

    /** The client's event log; 8.0.0's keeps no provider version ([config] is null), so log takes none. */
    class EventLogger(val client: BillingClient) {
        val config: Any? = null

        fun log(success: zzib?, version: Any?) = BillingTestingAccess.logSuccess(client, success)
    }
}

object BillingUtils {
    fun createResult(code: Int, action: zzil): zzib? = zzcg.zzc(code, action)
}

/** Play Billing 8.0.0's zzil (the broadcast action) values under their names. */
object BroadcastActions {
    val BROADCAST_ACTION_UNSPECIFIED: zzil = zzil.zza
}
