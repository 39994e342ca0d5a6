package platform

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * The app's handle on its hosting activity, for code that has no context of its own.
 */
class AndroidInterface {
    lateinit var activity: ComponentActivity

    /** The hosting activity as a Context (its callers take the application context from it). */
    val context: Context
        get() = activity
}
