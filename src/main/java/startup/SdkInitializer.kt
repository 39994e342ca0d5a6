package startup

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.video2.CrossPromoLoader
import bridge.AndroidInterfaceHolder
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sets up the SDKs that need the application context; in the running MainActivity, CrossPromoLoader (on IO) sets the house cross-promo list and starts the ads SDK. */
object SdkInitializer {
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        val activity = AndroidInterfaceHolder.androidInterface?.activity ?: return
        activity.lifecycleScope.launch(Dispatchers.IO, block = CrossPromoLoader(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
