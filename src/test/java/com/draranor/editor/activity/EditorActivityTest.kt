package com.draranor.editor.activity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.draranor.video_editor.run.DeviceMedia
import com.draranor.video_editor.run.ScreenReader
import com.draranor.video_editor.run.UserInput
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {
    /** The editor opens on its picker sheet, which shows the picker once the media permissions it asks for are allowed. */
    @Test
    fun pickerSheetShowsOnceAllowed() {
        val context: Context = ApplicationProvider.getApplicationContext()
        DeviceMedia.install(context)
        // frames as the runner draws them (the sheet's animations would keep an unpaused looper busy)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(EditorActivity::class.java).setup()
        val activity = controller.get()
        UserInput.waitFor(2000)
        // the user allows what the sheet asks for
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(context as android.app.Application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        UserInput.waitFor(1000)
        val texts = ScreenReader.texts(activity)
        // closed as a user leaves it: its sheet's animations would run on into the next tests
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(texts.toString(), texts.containsAll(listOf("Recent files", "Video")))
    }
}
