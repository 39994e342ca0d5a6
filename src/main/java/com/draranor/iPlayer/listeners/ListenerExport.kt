/*
 * Export events arrive here: start, progress, completion, failure with a percent, and total
 * duration.
 */
package com.draranor.iPlayer.listeners

/**
 * Hears the native exporter.
 */
interface ListenerExport {
    fun onExportStart()
    fun onProgressUpdate(progress: Long)
    fun onExportCompleted()
    fun onExportFailed(percent: Int)
    fun setTotalVideoDuration(duration: Long)
}
