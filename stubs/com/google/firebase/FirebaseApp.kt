// Stands in for com.google.firebase.FirebaseApp (Firebase needs the app's Firebase project settings,
// which the project does not have, so the real client can't start here): initializeApp registers
// the one default app of the process; getApps lists it, getInstance returns it. As firebase-common's
// init provider does at process start, getInstance initializes it with the application when no one
// has yet (the old app's CustomApplication reads it in its onCreate). A new application (Robolectric
// starts one for each test in the same class loader) is a new process: its default app is its own.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            val app = default?.takeIf { it.applicationContext === context.applicationContext }
                ?: FirebaseApp(context.applicationContext)
            default = app
            return app
        }

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = listOfNotNull(default)

        @JvmStatic
        fun getInstance(): FirebaseApp =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?)?.let { initializeApp(it) }
                ?: default
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
