/*
 * Checks that pressing Cancel on the music picker's grant-permission dialog reaches the host's
 * close callback. The test builds an EditorContext for an audio picker inside a Compose host,
 * reads through its view models down to the picker's state holder, opens the dialog by setting its
 * flag, and counts close requests.
 */
package app.grid

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core2.EditorContext
import app.picker.EditorViewModel2
import app.picker.viewmodel.PickerViewModel
import app.video.EffectSelectionViewModel
import com.draranor.video_editor.run.ComposeHostRule
import mediaPicker.data.MediaPickerScreenModel
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrantDialogCancelTest {
    /**
     * Order 0 makes this the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** Cancel on the music picker's grant-permission dialog closes the picker (its host's close request), not only the dialog. */
    @Test
    fun cancelClosesThePicker() {
        // Assigned before setContent, so anything in the picker that reads these preferences
        // during the first composition finds them set.
        app.slider.defaults.MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
        var closed = 0
        // Cached so that a recomposition reuses the same EditorContext (the `host ?:` branch)
        // instead of building a new one.
        var host: EditorContext? = null
        compose.setContent {
            // The cast fails unless the composition's context is an Activity; the last lambda
            // below hands that activity to the EditorContext.
            val activity = LocalContext.current as Activity
            (host ?: EditorContext(MediaPickerScreenModel(MediaType.AUDIO, false, false), { _: Any?, _: Any?, _: Any?, _: Any? -> }, {},
                { _: Any? -> }, { closed++ }) { activity }.also { host = it }).Render(0)
        }
        // Each cast throws ClassCastException, failing the test, if the view model chain holds
        // different types.
        val screen = ((host!!.extra as EffectSelectionViewModel).selection as EditorViewModel2).screen
        (screen.stateHolder as PickerViewModel).showGrantDialog.value = true
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // The fifth lambda is the only one that increments `closed`, so 1 means the close request
        // ran exactly once.
        assertEquals(1, closed)
    }
}
