// Stands in for Firebase Realtime Database's AndroidAppCheckTokenProvider: its token listener lambda (R8's f) passes the new App Check token on.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider

class AndroidAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun f(listener: TokenProvider.TokenChangeListener?, result: AppCheckTokenResult?) =
            listener!!.onTokenChange(result!!.token)
    }
}
