/*
 * Implements a one-argument callback that does one of two jobs, picked by the constructor that
 * built it and kept in mode. In mode 0 the argument is a Q0.L_2 receiver: when the predicate
 * returns true, config and outputConfig go to the receiver's g, inside a try/finally block when
 * enabled is set. In mode 1 the argument says whether notification permission is granted. When
 * enabled is set, this mode creates a MediaStore video entry, then fills and saves the output
 * configuration. It then starts the export service through TaskCoroutine and takes a wake lock.
 */
package app.selection

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log
import android.view.Window
import androidx.lifecycle.Lifecycle
import app.callback.PermissionCallback
import app.debug.DebugFlags
import app.draft.DraftHolder
import app.export.ExportController
import jsonutil.JsonProvider
import app.model2.OutputFileConfigModel
import app.permission.PermissionHelper
import app.power.WakeLockManager
import app.root.RootInterface
import app.editor.overlay.ScreenStateCoroutine
import app.storage.AndroidStorageHelper
import app.tasks.TaskCoroutine
import app.util.StringUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import java.text.SimpleDateFormat
import java.util.Calendar

class ExportStarter : Function1<Any?, Unit> {
  /**
   * Cast back in invoke: a y0.f_2 in mode 0, a nullable VisualConfigModel in mode 1.
   */
  @JvmField
  val config: Any?

  @JvmField
  val enabled: Boolean

  /**
   * A Function0 whose result is cast to Boolean in mode 0, the ExportController in mode 1.
   */
  @JvmField
  val predicate: Any?

  @JvmField
  val mode: Int

  /**
   * A y0.l_2 in mode 0, the OutputFileConfigModel that invoke fills and saves in mode 1.
   */
  @JvmField
  val outputConfig: Any?

  public constructor(predicate: Function0<*>, enabled: Boolean, config: y0.f_2, outputConfig: y0.l_2) {
    // Mode 0 selects the drawing branch of invoke.
    this.mode = 0
    this.predicate = predicate
    this.enabled = enabled
    this.config = config
    this.outputConfig = outputConfig
  }

  public constructor(
    enabled: Boolean,
    predicate: ExportController,
    config: VisualConfigModel?,
    outputConfig: OutputFileConfigModel
  ) {
    // Mode 1, like any value other than 0, selects the export branch.
    this.mode = 1
    this.enabled = enabled
    this.predicate = predicate
    this.config = config
    this.outputConfig = outputConfig
  }

  /**
   * The input must match the mode, a Q0.L_2 for 0 and a Boolean for 1, or the cast throws
   * ClassCastException.
   */
  public override operator fun invoke(input: Any?) {
    when (this.mode) {
      0 -> {
        val flip: y0.f_2 = this.config as y0.f_2
        val data: y0.l_2 = this.outputConfig as y0.l_2
        val drawScope: Q0.L_2 = input as Q0.L_2
        drawScope.a()
        val r1: A0.b_2 = drawScope.r
        // Nothing reaches g unless the predicate returns true; enabled then only chooses between
        // the wrapped and the plain call.
        if ((this.predicate as Function0<*>).invoke() as Boolean) {
          if (this.enabled) {
            // draw mirrored horizontally around the center
            val center: Long = r1.l0()
            val drawContext = r1.s
            // The size saved here is passed back in the finally block.
            val previousSize: Long = drawContext.J()
            drawContext.D().k()
            // The try/finally makes the call with previousSize run even when g throws.
            try {
              (drawContext.s as W2.k).d0(-1.0f, 1.0f, center)
              r1.g(flip, data)
            } finally {
              kotlin.jvm.internal.l_2.v(drawContext, previousSize)
            }
          } else {
            r1.g(flip, data)
          }
        }
      }
      else -> {
        val exportController: ExportController = this.predicate as ExportController
        val visualConfigModel: VisualConfigModel? = this.config as VisualConfigModel?
        val outputFileConfig: OutputFileConfigModel = this.outputConfig as OutputFileConfigModel
        val notificationGranted: Boolean = input as Boolean
        // With enabled false the export branch does nothing at all.
        if (this.enabled) {
          val rootInterface: RootInterface = exportController.rootInterface
          // Throws NullPointerException when the visual config is null while enabled.
          val model: VisualConfigModel = visualConfigModel!!
          // The host must be a MainActivity, otherwise the cast throws.
          val activity: MainActivity = rootInterface.host as MainActivity
          if (!notificationGranted) {
            // The request is not awaited, so the export goes on whether or not permission is
            // granted.
            PermissionHelper(activity, "NEED_NOTIFICATION_PERMISSION").requestPermissions(PermissionCallback(23))
          }
          DebugFlags.logEvent("export_process_status_event", "started", false)
          val explicitServiceIntent: Intent = Intent(activity, ExportService::class.java)
          // fails early when the storage helper is not initialized yet
          activity.storageHelper
          val outputFileName: String = outputFileConfig.outputFileName
          // The timestamp has second resolution in 14 digits, so two exports with the same base
          // name in the same second get the same name.
          val timestamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
          val fileName: String = StringUtils.concat(outputFileName, timestamp, ".mp4")
          val storageHelper: AndroidStorageHelper = activity.storageHelper
          // Drops slashes and colons for the display name, so 'a/b:c' becomes 'abc'.
          val safeFileName: String = fileName.filterNot { character ->
            character == '/' || character == ':'
          }
          var mediaStorePath: Uri?
          try {
            val contentResolver: ContentResolver = storageHelper.context.contentResolver
            val contentValues: ContentValues = ContentValues()
            contentValues.put("_display_name", safeFileName)
            contentValues.put("mime_type", "video/mp4")
            // Places the file in a VideoEditor folder under the shared Movies directory.
            contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/VideoEditor")
            // insert may return null; that is logged here and later treated as a failed export.
            mediaStorePath = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (mediaStorePath != null) {
              val encodedPath: String? = mediaStorePath.encodedPath
              val path: String? = mediaStorePath.path
              val authority: String? = mediaStorePath.authority
              Log.d(
                "AndroidStorageHelper",
                "mediaStorePath: uri = $mediaStorePath ,encodedPath = $encodedPath ,path = $path ,authority = $authority"
              )
            } else {
              Log.e("AndroidStorageHelper", "mediaStorePath: uri is null")
            }
          } catch (exception: Exception) {
            // The exception goes to Crashlytics only when DebugFlags.analytics is set, and the uri
            // is dropped either way.
            if (DebugFlags.analytics != null) {
              FirebaseCrashlytics.getInstance().recordException(exception)
            }
            mediaStorePath = null
          }
          val uriString: String? = mediaStorePath?.toString()
          val exportIntent: Intent?
          if (uriString == null) {
            exportIntent = null
          } else {
            // getSafParameterForWrite turns the content uri into the parameter FFmpegKit accepts
            // for writing through it.
            val safPath: String = FFmpegKitConfig.getSafParameterForWrite(activity, Uri.parse(uriString))
            // These fields are set before serialization, so the saved draft already holds the uri,
            // SAF path and visual config.
            outputFileConfig.outputFileUri = uriString
            outputFileConfig.outputFileSafPath = safPath
            outputFileConfig.visualConfigModel = model
            activity.onExportConfigReady()
            val jsonString: String = JsonProvider.get().b(OutputFileConfigModel.serializer(), outputFileConfig)
            DraftHolder.draftWrapper.setOutputFileConfigModel(jsonString)
            explicitServiceIntent.putExtra("outputFileName", fileName)
            explicitServiceIntent.putExtra("outputFileUri", uriString)
            explicitServiceIntent.putExtra("outputFilePath", safPath)
            exportIntent = explicitServiceIntent
          }
          // A missing uri and an activity below STARTED both report the same code, -1000.
          if (exportIntent == null) {
            activity.notifyExportFailed(-1000)
          } else if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
            cc.z_2.A(cc.z_2.e(), null, null, TaskCoroutine(activity, exportIntent, null, 16), 3)
          } else {
            activity.notifyExportFailed(-1000)
          }
          // These steps run after both the launch and the failure branch.
          val componentHolder = activity.componentHolder
          componentHolder.value = WakeLockManager(4, false)
          val window: Window = activity.window
          cc.z_2.A(cc.z_2.c(hc.m_2.a), null, null, ScreenStateCoroutine(true, window, null), 3)
          // Read back from the holder; a null there skips the wake lock.
          val wakeLockManager: WakeLockManager? = componentHolder.value as WakeLockManager?
          if (wakeLockManager != null) {
            try {
              val wakeLock: PowerManager.WakeLock? = wakeLockManager.getWakeLock(activity)
              // A held lock is released first, so the acquire below does not add a second hold on
              // top of it.
              if (wakeLock != null && wakeLock.isHeld) {
                wakeLockManager.getWakeLock(activity)?.release()
              }
              // acquire without a timeout keeps the lock until something releases it.
              wakeLockManager.getWakeLock(activity)?.acquire()
            } catch (ignored: Exception) {
              // a failing wake lock does not stop the export
            }
          }
        }
      }
    }
  }
}
