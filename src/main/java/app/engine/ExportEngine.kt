package app.engine

import com.draranor.iPlayer.jni.export.JniExportWrapper

/** The app's one export engine, which every export task configures and starts. */
object ExportEngine {
    val exportWrapper = JniExportWrapper()
}
