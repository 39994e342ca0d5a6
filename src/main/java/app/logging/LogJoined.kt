package app.logging

import android.util.Log

/** Logs the three parts joined at error level under [tag], as a native call made without the lock is reported. */
fun logJoined(prefix: String, name: String, suffix: String, tag: String) {
    Log.e(tag, prefix + name + suffix)
}
