/*
 * Checks the Volume panel's header on its own, without an editor. It builds a WatermarkPanel for
 * one audio draft with a counting done callback, composes its content and checks two things: the
 * track's title is shown, and one tap on the header button runs done once.
 */
package app.audio.editor

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.canvas.AppStrings
import app.draft2.AudioFileDraftModel
import app.editor.overlay.WatermarkPanel
import com.draranor.video_editor.run.ComposeHostRule
import filemodels.AudioFileModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolumePanelDoneTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The Volume panel's header shows the track's title and its button runs the panel's done (what closes it). */
    @Test
    fun headerButtonRunsDone() {
        // The shared preferences are set before the panel is built, so that the panel and the
        // draft find them.
        app.slider.defaults.MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("app", 0)
        var done = 0
        // The second constructor argument is the done callback, which here only counts its calls;
        // the third does nothing.
        val panel = WatermarkPanel(AudioFileDraftModel(AudioFileModel("s", "song", 1, "/tmp/song.mp3", "/tmp/song.mp3", 1_000_000)), { done++ }, {})
        compose.setContent { panel.Content(0, f0.r_2.of(currentComposer)) }
        compose.onNodeWithText("song").assertExists()
        // The header button is found by its AppStrings.regularSmall text.
        compose.onNodeWithText(AppStrings.regularSmall).performClick()
        assertEquals(1, done)
    }
}
