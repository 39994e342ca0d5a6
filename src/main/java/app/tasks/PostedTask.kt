package app.tasks

import android.os.Handler
import app.codec.RemoteConfigSetup

/** Tasks posted to the main looper, by kind. 10: fetches Remote Config and activates what it brings. */
class PostedTask(val kind: Int, val target: Any, val handler: Handler) : Runnable {
    override fun run() {
        (target as RemoteConfigSetup).remoteConfig.fetchAndActivate()
    }
}
