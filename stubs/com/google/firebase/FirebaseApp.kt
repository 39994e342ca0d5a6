// Stands in for com.google.firebase.FirebaseApp (Firebase needs the app's Firebase project settings,
// which the project does not have, so the real client can't start here): initializeApp registers
// the one default app of the process; getApps lists it, getInstance returns it.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            val app = default ?: FirebaseApp(context.applicationContext)
            default = app
            return app
        }

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = listOfNotNull(default)

        @JvmStatic
        fun getInstance(): FirebaseApp = default
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
