package app.core

import android.content.Context

/** Holds the background loader that billing.MediaPickerView.findSerializer builds for a context (kind 14). */
class Container(@JvmField val context: Context, @JvmField val kind: Int) {
    @JvmField
    var loader: Any? = null
}
