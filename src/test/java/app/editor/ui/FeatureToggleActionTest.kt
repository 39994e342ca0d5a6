/*
 * Checks that the speed panel's reset, run as FeatureToggleAction index 0, returns a 2x clip to
 * normal speed. The test opens a two-clip draft, makes the first clip fast by hand and selects it.
 * It wires a RefreshProgress whose dismiss callback sets a flag into a MediaActionHandler. After
 * the action both clips are read back from the editor.
 */
package app.editor.ui

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.editor3.EditorHost
import app.media3.MediaActionHandler
import app.slider.defaults.MediaFileManager
import com.draranor.iPlayer.jni.JniWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureToggleActionTest {

    private val appContext: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs work still posted to the main looper before the next test starts.
     */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** The speed panel's normal-speed reset brings a 2x clip back to its full length, the next clip after it, and closes the panel. */
    @Test
    fun resetBringsAFastClipBackToItsLength() {
        JniWrapper()
        MediaFileManager.sharedPreferences = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)
        val editor = EditorHost(appContext).openNew("a" to 4_000_000L, "b" to 2_500_000L)
        val fast = editor.getFileConfigs()[0]
        fast.speedProcessModel.normalSpeed = 2f
        // A 4_000_000 clip at 2x lasts 2_000_000, so endTime is cut to match.
        // recalculateFileOffsets then places the second clip after the shortened one.
        fast.endTime = 2_000_000L
        editor.projectState.recalculateFileOffsets()
        editor.setSelectedFile(fast)
        var dismissed = false
        val panel = MediaActionHandler()
        panel.primary = RefreshProgress(mutableStateOf(fast), editor) { dismissed = true }

        FeatureToggleAction(panel, 0).invoke()

        val (a, b) = editor.getFileConfigs()
        assertEquals(1f, a.speedProcessModel.normalSpeed)
        assertEquals(4_000_000L, a.endTime - a.startTime)
        // The second clip starts one past where the first clip's restored 4_000_000 span ends,
        // showing the offsets were recalculated.
        assertEquals(4_000_001L, b.startTime)
        assertEquals(true, dismissed)
    }
}
