package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Puts the export service in the foreground with its progress notification (id 111), naming the
 * foreground service type that the API level asks for.
 */
object ForegroundStarter {
    /** API 35 and up: the export runs as a media processing service. */
    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun startForApi35(service: Service, notification: Notification) {
        service.startForeground(111, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROCESSING)
    }

    /** API 29 to 34: media processing does not exist yet; the type is taken from the manifest. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun startForApi29(service: Service, notification: Notification) {
        service.startForeground(111, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
    }
}
