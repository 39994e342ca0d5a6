package core

import android.content.ServiceConnection
import app.billing.ServiceConnectionHandler
import com.draranor.video_editor.activity.MainActivity

/**
 * MainActivity's connection to ExportService: ServiceConnectionHandler kind 1 (once bound, the
 * activity holds the service and the service reports to the activity).
 */
class ExportServiceConnection(val activity: MainActivity, val kind: Int) : ServiceConnection by ServiceConnectionHandler(activity, kind)
