/*
 * Reads the installed app's version and the cached release list on each app open. It either starts
 * a background refresh of that list or advances a stored open counter. The version code and
 * required version set here are also read by VersionUpdateFetcher to build its query, so
 * trackAppOpen must run before the fetcher it launches. The release list round-trips through the
 * "Json_Version" preference: the fetcher writes it and the next open reads it. The open count is
 * kept as a string under "Int_AppOpenCount".
 */
package app.update

import android.os.Build
import bridge.AndroidInterfaceHolder
import app.billing.BillingOverrideFetcher
import app.callbacks.TaggedWrapper
import app.codec.RemoteConfigSetup
import app.debug.DebugFlags
import jsonutil.JsonProvider as SerializerWrapper
import app.slider.defaults.MediaFileManager
import app.versionupdate.VersionUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Counts app opens and refreshes the stored version update list when needed.
 */
object AppStartTracker {
    /**
     * Set by trackAppOpen from the package info and read by VersionUpdateFetcher as the lower
     * bound of its version range.
     */
    var versionCode = 0
    /**
     * Upper bound of the fetcher's version range, and the value the cached latest version is
     * compared against.
     */
    var requiredVersion = 0
    private var showInterval = 1 // Default showing interval
    private var versionUpdateList = emptyList<VersionUpdateInfo>()
    val appScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())


    fun trackAppOpen() {
        // The cast throws ClassCastException if the remote config is not a RemoteConfigSetup.
        showInterval = (DebugFlags.firebaseService.remoteConfig as RemoteConfigSetup).config.showInterval
        requiredVersion = 200

        // Fetching current version
        val ai = AndroidInterfaceHolder.androidInterface
        if(ai != null)
        {
            val context = ai.context.applicationContext
            val packageManager = context.packageManager

            val packageName = context.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // On API 28 and above the long version code is narrowed with toInt.
            versionCode = if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        }
        else
        {
            // Thrown before any preference is read, so a missing interface leaves the counter and
            // cached list untouched.
            throw kotlin.Exception("AndroidInterface not initialized")
        }


        // User Preference
        val sp = MediaFileManager.sharedPreferences
        // This is the raw JSON that VersionUpdateFetcher stores under the same key.
        val json = sp.getString("Json_Version", null)
        versionUpdateList =
            if(json != null)
            {
                SerializerWrapper.json.decodeFromString<List<VersionUpdateInfo>>(json)
            }
            else
            {
                emptyList()
            }
        // Only the first entry of the cached list is compared, and an empty or missing list gives
        // -1.
        val latestVersion =  versionUpdateList.firstOrNull()?.versionCode ?: -1
        var noNeedToShowApplovinAds = false
        // For example, with requiredVersion 200, a cached first entry of 150 takes the refresh
        // path, while 250 takes the counting path.
        if (latestVersion == -1 || this.requiredVersion > latestVersion) {
            noNeedToShowApplovinAds = true
        }

        if (noNeedToShowApplovinAds) {
            // Start the Coroutine
            val coroutine = VersionUpdateFetcher(BillingOverrideFetcher(), TaggedWrapper(tag = 10))

            // The refresh runs on the IO dispatcher, and trackAppOpen returns without waiting for
            // it.
            appScope.launch(Dispatchers.IO) {
                coroutine.run()
            }
            // On the refresh path the counter is reset to "1", and the return skips the increment
            // below.
            sp.edit()
                .putString("Int_AppOpenCount", "1")
                .apply()
            return
        }
        val str = sp.getString("Int_AppOpenCount", null) ?: "0"
        // A stored value that is not an integer makes toInt throw NumberFormatException.
        val newCount = str.toInt() + 1
        // The count wraps at showInterval: stored "2" with interval 3 gives 3 % 3 = 0, stored as
        // "0". An interval of 0 makes the modulo throw ArithmeticException.
        sp.edit()
            .putString("Int_AppOpenCount", (newCount % showInterval).toString())
            .apply()
    }
}
