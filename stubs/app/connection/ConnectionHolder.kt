// Stands in for Play Core's service-connection manager and its connect/disconnect tasks (Play Core is not served): ServiceConnectionHandler's other kind logs through it and posts the tasks to its handler.
package app.connection

import android.content.ServiceConnection
import android.os.Handler
import logging.PlayLogger

class ConnectionHolder(val logger: PlayLogger, val handler: Handler)

/** Run once a service has disconnected from [connection] ([kind] is its role in the merged original). */
class DisconnectedTask(val connection: ServiceConnection, val kind: Int) : Runnable {
    override fun run() {}
}
