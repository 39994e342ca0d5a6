package com.draranor.video_editor.activity

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import com.draranor.video_editor.run.ComposeHostRule
import pages.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** The root stack's splash shows the activity's own content, then moves on. */
    @Test
    fun rootSplashShowsActivityContent() {
        var finished = false
        compose.setContent { SplashScreen { finished = true }.Content() }
        compose.onNodeWithText("Product of").assertExists()
        assertTrue(finished)
    }

    @Test
    fun startsMainActivityAfterOneSecond() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadow.nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadow.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
