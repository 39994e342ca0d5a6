// Stands in for Firebase Realtime Database's TokenProvider (its token change listener).
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
