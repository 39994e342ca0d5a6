package app.startup

import ads.init.refreshAdaptersReadyState
import kotlinx.coroutines.coroutineScope

/** The ad SDK's ready check (ads.init.refreshAdaptersReadyState: sets d_2.c, clears d_2.d) under the name billing.MediaPickerView launches it by. */
object LibraryInitializer {
    suspend fun initialize() = coroutineScope { refreshAdaptersReadyState() }
}
