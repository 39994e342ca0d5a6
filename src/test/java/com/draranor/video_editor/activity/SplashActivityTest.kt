/*
 * Checks that SplashActivity starts MainActivity and finishes itself at one second of main-looper
 * time, not earlier.
 */
package com.draranor.video_editor.activity

import android.os.Looper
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
    @Test
    fun startsMainActivityAfterOneSecond() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        // The main looper's clock advances 900 ms and runs the tasks that fall due by then; if
        // nothing has started, the delay is longer than 900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadow.nextStartedActivity)

        // Another 100 ms brings the total to exactly 1000 ms, so the delayed start is now due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadow.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
