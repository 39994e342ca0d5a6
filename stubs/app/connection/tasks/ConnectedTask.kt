// Stands in for Play Core's task run once a service has connected (Play Core is not served).
package app.connection.tasks

import android.content.ServiceConnection
import android.os.IBinder

class ConnectedTask(val connection: ServiceConnection, val binder: IBinder?) : Runnable {
    override fun run() {}
}
