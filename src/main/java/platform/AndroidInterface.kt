package platform

import android.content.Context
import com.draranor.video_editor.activity.MainActivity

/**
 * The app's handle on its hosting activity, for code that has no context of its own.
 */
class AndroidInterface {
    lateinit var activity: MainActivity

    val context: MainActivity
        get() = activity

    /** The activity's application (EditorTaskLambda 8 takes its context from it). */
    val application: android.app.Application
        get() = activity.application
}
