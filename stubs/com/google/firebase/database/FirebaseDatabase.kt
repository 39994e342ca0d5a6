// Stands in for com.google.firebase.database.FirebaseDatabase and DatabaseReference (the app's
// Firebase project settings are not here, so the real client can't start): as the old app's
// stand-in (d.c.d.q.h_2) does, the database is a folder of the app's files, here
// firebase/database/default, with one JSON file per written path.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import java.io.File

class FirebaseDatabase private constructor(private val root: File) {
    val reference: DatabaseReference get() = DatabaseReference(root, emptyList())

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseDatabase =
            FirebaseDatabase(File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase/database/default"))
    }
}

class DatabaseReference(private val root: File, private val path: List<String>) {
    fun child(segment: String): DatabaseReference = DatabaseReference(root, path + segment)

    fun setValue(value: Any?): Task<Void?> {
        val file = File(root, path.joinToString("/") + ".json")
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(value))
        return Tasks.forResult(null)
    }
}
