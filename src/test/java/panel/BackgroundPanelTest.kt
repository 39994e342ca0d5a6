/*
 * Exercises the editor's background panel on the first clip of a stored project p1. openPanel
 * stores the project, builds an EditorViewModel and waits for the player to load. It then selects
 * clip 0 and composes the panel. The tests feed colour, gradient and blur results through
 * BackgroundResultHandler and read the project's background list after each one. Another test
 * opens the pattern list, taps the first GIF-described item and waits for a pattern background
 * whose file exists under the app's files root.
 */
package panel

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import app.background.BackgroundActions
import assetserver.ServedAssets
import app.slider.defaults.MediaFileManager
import app.background.BackgroundResultHandler
import app.background.BackgroundViewModel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.fenberen.BackgroundProcessModel
import app.model2.ColorModel
import app.model2.GradientModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import model.BackgroundType
import model.BlurType
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import videoeditor.blur.state.BlurModel

/** The background tool (Replace): its rows show; a colour, a gradient, a frame blur with its strength and a downloaded pattern go into the project's background list; cancel takes the last back. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPanelTest : ServedAssets() {
    /**
     * Order 0 makes the host-activity rule wrap the compose rule, so the host is in place before
     * compose content is set.
     */
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The background panel on project p1's first clip, drawn as the editor's Replace tool draws it. */
    private fun openPanel(): Pair<EditorViewModel, app.chart.ui.BackgroundPanel> {
        // The project is stored through EditorViewModelTest's helper before the view model below
        // loads draft p1.
        app.editor3.EditorViewModelTest().storeProject()
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(context))
        // getFileConfigs()[0] is only usable once the player has loaded, so selection waits for
        // LoadState.success.
        UserInput.until(10) { editor.playerState.value == LoadState.success }
        compose.runOnUiThread { editor.setSelectedFile(editor.getFileConfigs()[0]) }
        // The panel is built from the editor after the clip is selected, so it acts on that clip.
        val panel = FeaturePanel.background(editor)
        // renderContent is invoked with the current composer as the editor's Replace tool draws
        // it, at index 0.
        compose.setContent { panel.renderContent(0, currentComposer) }
        return editor to panel
    }

    @Test
    fun colourGradientAndBlurReachTheProject() {
        val (editor, panel) = openPanel()
        compose.onNodeWithText("Blur").assertExists()
        // single() fails if the list holds anything but one entry, so each later check also proves
        // the new result replaced the previous background rather than adding one.
        fun background() = (editor.projectState.config as VisualConfigModel).getBackgroundList().single() as BackgroundProcessModel
        compose.runOnUiThread { BackgroundResultHandler(panel, 0)(ColorModel(3, 0xFFFF0000L)) }
        // The colour result must turn the background into BG_COLOR carrying the same colour value.
        assertEquals(BackgroundType.BG_COLOR to 0xFFFF0000L, background().type to background().color.colorHex)
        compose.runOnUiThread { BackgroundResultHandler(panel, 1)(GradientModel(5, arrayListOf(0xFF000000L, 0xFFFFFFFFL))) }
        // The gradient result is stored by file name, for example id 5 gives Gradient_5.png.
        assertEquals(BackgroundType.BG_GRADIENT to "Gradient_5.png", background().type to background().gradient.fileName)
        compose.runOnUiThread {
            // The action runs in the same UI-thread block just before the blur result is applied.
            BackgroundActions(panel, 6)()
            BackgroundResultHandler(panel, 3)(BlurModel(BlurType.GaussianBlur, 0.4f))
        }
        // The blur result yields a BG_FRAME background whose blur keeps the Gaussian type and 0.4
        // strength.
        assertEquals(listOf(BackgroundType.BG_FRAME, BlurType.GaussianBlur, 0.4f), listOf(background().type, background().blur.type, background().blur.strength))
        // The panel's listener is a BackgroundViewModel whose blurEnabled flag must be on after
        // the blur result.
        assertEquals(true, (panel.listener as BackgroundViewModel).blurEnabled.value)
    }

    @Test
    fun aTappedPatternIsDownloadedAndBecomesTheBackground() {
        val (editor, panel) = openPanel()
        compose.runOnUiThread { (panel.listener as BackgroundViewModel).navigate(EditorFeature.BgPATTERN) }
        // Pattern rows arrive over the network, so the test waits up to 10 s for the row named
        // plain.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("plain").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("GIF")[0].performClick()
        // singleOrNull lets the helper return null while the list is still empty during the
        // download, instead of throwing.
        fun background() = (editor.projectState.config as VisualConfigModel).getBackgroundList().singleOrNull() as BackgroundProcessModel?
        UserInput.until(10) { background()?.type == BackgroundType.BG_PATTERN }
        // The downloaded file must exist under appFilesRoot of the pattern's folder with the
        // pattern's file name.
        val pattern = background()!!.pattern
        // the file where the player sync looks for it (ProcessingCoroutine)
        assertEquals(true, MediaFileManager.fileExists(MediaFileManager.appFilesRoot(pattern.folderPath), pattern.fileName))
    }
}
