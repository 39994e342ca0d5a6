package com.draranor.video_editor.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.draranor.editor.data.models.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityIntentTest {
    @Test
    fun exportNotificationOpensExportScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("FROM_NOTIFICATION_KEY", true)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val stack = activity.getMainComponent().rootComponent.childStack.value
        assertEquals(Configuration.Output, stack.active.configuration)
    }
}
