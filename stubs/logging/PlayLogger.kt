// Stands in for Play Core's logger (com.google.android.play:review is not served here).
package logging

import android.util.Log

class PlayLogger(val tag: String) {
    fun info(format: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, format, args))
    }

    fun log(format: String, vararg args: Any?) = info(format, arrayOf(*args))

    companion object {
        fun format(tag: String, format: String, args: Array<Any?>): String = tag + " : " + String.format(format, *args)
    }
}
