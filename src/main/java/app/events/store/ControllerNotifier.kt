package app.events.store

import android.util.Log
import app.video2.EditorController

/** Posted by SplitProgressListener when the split pass starts and when it ends. */
class ControllerNotifier(private val controller: EditorController) : Runnable {
    override fun run() {
        Log.d("FFMPEG", "Split session state: $controller")
    }
}
