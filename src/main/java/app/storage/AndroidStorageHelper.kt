package app.storage

import android.content.Context

/** MainActivity's access to shared storage: the context whose content resolver writes the outputs. */
class AndroidStorageHelper(val context: Context)
