// Stands in for Firebase Realtime Database's AndroidAuthTokenProvider: its token listener lambda (R8's c) passes the new auth token on.
package com.google.firebase.database.android

import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

class AndroidAuthTokenProvider {
    companion object {
        @JvmStatic
        fun c(listener: TokenProvider.TokenChangeListener?, result: InternalTokenResult?) =
            listener!!.onTokenChange(result!!.token)
    }
}
