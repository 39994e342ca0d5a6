package app.video2

import ads.init.refreshAdaptersReadyState
import androidx.lifecycle.lifecycleScope
import com.draranor.video_editor.activity.MainActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.launch

/** Hears the end of the ads SDK's start that CrossPromoLoader runs: in the activity's scope, the adapters' ready state is read again (d_2.c, which the ad loaders check). */
class InitListener(@JvmField val activity: MainActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        activity.lifecycleScope.launch(block = refreshAdaptersReadyState)
    }
}
