/*
 * Routes Android service-connection callbacks to one of three targets, chosen by kind. Kind 0
 * binds a TestingBillingClient, kind 1 gives an ExportBinder's service to MainActivity, and any
 * other value forwards the event to a ConnectionHolder by posting a task to its handler. The
 * target is cast according to kind, so a kind that does not match the target's type throws
 * ClassCastException on the first callback. For kind 0, connect and disconnect mirror each other:
 * the service and state are set on connect and reset to null and 0 on disconnect.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.connection.ConnectionHolder
import app.connection.DisconnectedTask
import app.connection.tasks.ConnectedTask
import app.export.task.ExportBinder
import com.google.android.gms.internal.play_billing.zzat
import com.google.android.gms.internal.play_billing.zzc
import app.billing.BroadcastActions as zzil
import com.google.android.gms.internal.play_billing.zzis
import com.draranor.video_editor.activity.MainActivity
import java.util.Objects

class ServiceConnectionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        when (kind) {
            0 -> {
                zzc.zzm("BillingClientTesting", "Billing Override Service connected.")
                val client = target as TestingBillingClient
                client.service = zzat.zzc(binder)
                client.state = 2

                // A result with code 26 is built, and it must be non-null before it is logged.
                // Otherwise requireNonNull throws NullPointerException with the message shown.
                val success = BillingUtils.createResult(
                    26,
                    zzil.BROADCAST_ACTION_UNSPECIFIED
                )
                Objects.requireNonNull(success, "ApiSuccess should not be null")
                val logger = client.eventLogger
                // Any failure while logging is caught and reported, including a config that is not
                // a zzis. Because of this, a logging problem never undoes the service and state
                // already set above.
                try {
                    val providerVersion = logger.config as zzis
                    logger.log(success, providerVersion)
                } catch (e: Throwable) {
                    zzc.zzo("BillingLogger", "Unable to log.", e)
                }
            }
            1 -> {
                // The link is made both ways: the activity keeps the service, and the service's
                // helper points back at the activity.
                val service = (binder as ExportBinder).service
                val mainActivity = target as MainActivity
                mainActivity.exportService = service
                service.helper = mainActivity
            }
            else -> {
                val holder = target as ConnectionHolder
                holder.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", className)
                // The binder is not used in this callback. It is wrapped with this connection in
                // ConnectedTask, and that task runs later on the holder's handler.
                val task = ConnectedTask(this, binder)
                holder.handler.post(task)
            }
        }
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        when (kind) {
            0 -> {
                zzc.zzn("BillingClientTesting", "Billing Override Service disconnected.")
                val client = target as TestingBillingClient
                client.service = null
                client.state = 0
            }
            1 -> {
                target as MainActivity
            }
            else -> {
                val holder = target as ConnectionHolder
                holder.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", className)
                // Mirrors the connect path: DisconnectedTask receives this connection and the
                // value 1, and it runs on the holder's handler.
                val task = DisconnectedTask(this, 1)
                holder.handler.post(task)
            }
        }
    }
}
