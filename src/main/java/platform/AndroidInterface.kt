package platform

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * The app's handle on its hosting activity, for code that has no context of its own.
 */
class AndroidInterface {
    lateinit var activity: ComponentActivity

    val context: ComponentActivity
        get() = activity
}
