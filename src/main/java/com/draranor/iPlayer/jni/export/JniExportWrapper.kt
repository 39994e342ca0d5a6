package com.draranor.iPlayer.jni.export

import com.draranor.iPlayer.listeners.ListenerExport

/**
 * The export engine: the parameter calls of [JniExportMediaWrapper] plus the output settings, the
 * clips, and the render. [refresh] renders the project that was set and returns when it has ended,
 * reporting to the [ListenerExport] given by [setListener] as it goes; [destroyExportEngine], from
 * another thread, stops a render and forgets the project.
 */
class JniExportWrapper : JniExportMediaWrapper() {
    external fun setListener(listener: ListenerExport)
    external fun encoderType(hardware: Boolean)
    external fun setOutputVideoFrameRate(frameRate: Int)
    external fun setOutputVideoBitRate(bitRate: Int)
    external fun addExportVideoPath(filePath: String, uuid: String, playStartTime: Long): Int
    external fun setOutputPath(path: String)
    external fun setOutputFileName(name: String)
    external fun setOutputFileDimension(width: Int, height: Int)
    external fun setOutputDuration(duration: Long)
    external fun refresh()
    external fun destroyExportEngine()

    companion object {
        init {
            System.loadLibrary("AndroidLibrary")
        }
    }
}
