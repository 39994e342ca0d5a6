// Stands in for androidx.activity's ComponentActivity under the name DispatchRunnable kind 4 uses (its synthetic access to addObserverForBackInvoker) and OnBackPressedDispatcher (BackDispatcher).
package backnav

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

typealias BackDispatcher = OnBackPressedDispatcher

abstract class BackActivity : ComponentActivity() {
    companion object {
        /** Hands the activity's back-invoked dispatcher to [dispatcher] (API 33 and up). */
        @JvmStatic
        fun `_access$addObserverForBackInvoker`(activity: BackActivity, dispatcher: BackDispatcher?) {
            if (Build.VERSION.SDK_INT >= 33) {
                dispatcher?.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
            }
        }
    }
}
