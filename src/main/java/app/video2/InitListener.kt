package app.video2

import android.util.Log
import com.draranor.video_editor.activity.MainActivity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Hears the end of the ads SDK's start that CrossPromoLoader runs; it keeps the activity it is given (no caller shows more). */
class InitListener(@JvmField val activity: MainActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.i("MobileAds", "initialized, adapters: " + status.adapterStatusMap.keys)
    }
}
