/*
 * Feeds OptionActivity a picked-video result and reads which activity it starts next.
 * screenAfterPick builds the activity, passes an intent with uri, size and duration to
 * onActivityResult, and returns the started class name after checking the width was passed on. A
 * cancelled pick with no data must start nothing.
 */
package org.draranor.videoeditor.screens.view.optionscreen

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionActivityTest {
    private fun screenAfterPick(width: Int, height: Int): String? {
        val activity = Robolectric.buildActivity(OptionActivity::class.java).setup().get()
        val picked = Intent().putExtra("uri", "content://media/external/video/media/1")
            .putExtra("width", width).putExtra("height", height).putExtra("duration", 2000L)
        // The request code and result code here are the values the activity's pick handling is
        // fed.
        activity.onActivityResult(1111, 1, picked)
        val next = shadowOf(activity).nextStartedActivity
        // The width extra must reach the next screen unchanged.
        assertEquals(width, next.getIntExtra("width", 0))
        return next.component?.className
    }

    @Test
    fun pickedVideoUpTo1920OpensTheEditorAndLargerOnesTheCompressionScreen() {
        assertEquals("org.draranor.videoeditor.screens.view.videoeditorscreen.VideoEditorActivity", screenAfterPick(1920, 1080))
        // At 1080 by 2400 the longer side exceeds 1920, so the compression screen is expected
        // instead of the editor.
        assertEquals(
            "org.draranor.videoeditor.screens.view.intermediatecompression.IntermediateCompressionActivity",
            screenAfterPick(1080, 2400),
        )
    }

    @Test
    fun pickWithoutResultOpensNothing() {
        val activity = Robolectric.buildActivity(OptionActivity::class.java).setup().get()
        activity.onActivityResult(1111, Activity.RESULT_CANCELED, null)
        // With null data and RESULT_CANCELED no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
