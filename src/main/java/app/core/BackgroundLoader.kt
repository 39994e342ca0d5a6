package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The loader billing.MediaPickerView builds over its IO and main scopes once the ad adapters are
 * ready: it is given a listener and started with a context. What it loads is declared nowhere, so
 * start only keeps the context.
 */
class BackgroundLoader(@JvmField val ioScope: CoroutineScope, @JvmField val mainScope: CoroutineScope) {
    @JvmField
    var listener: Any? = null

    @JvmField
    var context: Context? = null

    fun start(context: Context) {
        this.context = context
    }
}
