package com.draranor.video_editor.activity

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the user has granted storage access through the settings screen (request 120). */
object StoragePermissionState {
    val granted = MutableStateFlow(false)

    suspend fun onGranted() {
        granted.emit(true)
    }
}
