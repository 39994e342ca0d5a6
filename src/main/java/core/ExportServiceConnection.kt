package core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.export.task.ExportBinder
import com.draranor.video_editor.activity.MainActivity

/**
 * MainActivity's connection to ExportService: once bound, the activity holds the service and the
 * service reports to the activity.
 */
class ExportServiceConnection(val activity: MainActivity, val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as ExportBinder).service
        activity.exportService = service
        service.helper = activity
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
