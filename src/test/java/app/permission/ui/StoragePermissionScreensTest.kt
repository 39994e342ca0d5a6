/*
 * Checks StoragePermissionScreens.showDeniedDialog: it composes the dialog with a positive and a
 * negative label plus two callbacks, checks the title and hint texts, clicks two buttons and reads
 * the order in which the callbacks ran.
 */
package app.permission.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.draranor.video_editor.run.ComposeHostRule
import f0.r_2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoragePermissionScreensTest {
    /**
     * Shared by both callbacks, so the list keeps the order in which they fired.
     */
    private val taps = ArrayList<String>()
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The storage-permission-denied dialog: its title and hint are shown, and each button calls its own callback. */
    @Test
    fun deniedDialogButtonsCallTheirCallbacks() {
        compose.setContent {
            // The colour argument is Compose's packed Color value turned into a Long.
            StoragePermissionScreens.showDeniedDialog(
                "Open settings", "Not now", Color.Blue.value.toLong(), { taps += "positive" }, { taps += "negative" },
                r_2.of(currentComposer), 0
            )
        }
        // onNodeWithText needs exactly one matching node, so a missing or repeated title fails
        // here.
        compose.onNodeWithText("Storage Permission Denied!").assertExists()
        compose.onNodeWithText("Click to grant access to all files.").assertExists()
        // The positive button is found by the label passed in.
        compose.onNodeWithText("Open settings").performClick()
        // The second button is found by the text "Cancel", not by the negative label passed in.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // Both entries, in click order, show that each button ran its own callback once.
        assertEquals(listOf("positive", "negative"), taps)
    }
}
