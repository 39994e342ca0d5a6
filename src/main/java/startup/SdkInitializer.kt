package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/** Sets up the SDKs that need the application context. */
object SdkInitializer {
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
