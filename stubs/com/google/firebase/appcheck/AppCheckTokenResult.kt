// Stands in for Firebase App Check's AppCheckTokenResult (its token).
package com.google.firebase.appcheck

abstract class AppCheckTokenResult {
    abstract val token: String
}
