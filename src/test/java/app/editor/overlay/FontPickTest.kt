package app.editor.overlay

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.asset.loader.AssetUpdater
import app.draft2.TextDraftModel
import app.editor3.EditorHost
import app.slider.defaults.MediaFileManager
import assetserver.ServedAssets
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.sdl.SDLActivity
import com.draranor.video_editor.run.ComposeHostRule
import data.AppDefaults
import kotlinx.coroutines.runBlocking
import model.AssetType
import model.EditorFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives the Text tool's WatermarkPanel in a Compose test rule and checks that its Font, Color and
 * Arrange tabs write into the first overlay of a freshly opened draft. textPanel returns the panel
 * together with the same overlay list the panel is given. Each test clicks through the rendered UI
 * and then inspects that list directly.
 */
@RunWith(RobolectricTestRunner::class)
class FontPickTest : ServedAssets() {
    /**
     * order = 0 makes this the outer rule, so it is applied before the compose rule.
     */
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private fun textPanel(): Pair<WatermarkPanel, ArrayList<*>> {
        // The shared editor context must be in place before EditorHost opens a draft. It is built
        // on an SDLActivity that is created but never set up.
        AppDefaults.sharedState = app.core2.EditorContext(Robolectric.buildActivity(SDLActivity::class.java).get())
        // A new draft with one clip, t1, 2_000_000 µs long, which gives one overlay at index 0.
        val editor = EditorHost(context).openNew("t1" to 2_000_000L)
        // The list is fetched once and handed both to the panel and to the caller, so entries
        // changed through the panel show up in what the tests read.
        val overlays = (editor.projectState.config as VisualConfigModel).getOverlayList()
        // Each lambda is read on demand: the timeline snapshot, the overlay list, a fixed 1f and
        // the current playhead.
        return WatermarkPanel(EditorFeature.TEXT, editor, { editor.getTimelineSnapshot() }, { overlays }, { 1f }, { editor.getPlayhead() }) to overlays
    }

    /** The Text tool's font tab lists the fonts the app keeps (the stand-in's list); a tapped font is downloaded and becomes the text's, in the project, its file where the typeface loader reads it. */
    @Test
    fun pickedFontBecomesTheTextsFont() {
        // Font assets are refreshed before the panel is built, so the font tab has entries to
        // show. runBlocking waits for the suspend call to finish.
        runBlocking { AssetUpdater().refreshAsset(AssetType.Font.id, 1) }
        val (panel, overlays) = textPanel()
        compose.setContent { panel.renderContent(0, f0.r_2.of(currentComposer)) }
        compose.onNodeWithText("Font").performClick()
        compose.onNodeWithText("plain").performClick()
        // Read through a lambda so each poll and assertion sees the font held by overlay 0 at that
        // moment, not the one held before the tap.
        val font = { (overlays[0] as TextDraftModel).textUiModel.font.value }
        // The main looper is idled on every poll so work posted by the download can run. The wait
        // ends once the font reports isSaved, or fails after 20 s.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); font().isSaved.value }
        assertEquals("plain", font().files.name)
        // The !! on regular fails the test if the saved font has no regular file. The file must
        // exist under fontsRoot/folder.
        assertTrue(File(File(MediaFileManager.fontsRoot, font().folder), font().files.regular!!).isFile)
    }

    /** Its colour tab (the first commit's colour picker on the text): a tapped swatch (the second, black) becomes the text's colour. */
    @Test
    fun pickedColourBecomesTheTextsColour() {
        val (panel, overlays) = textPanel()
        compose.setContent { panel.renderContent(0, f0.r_2.of(currentComposer)) }
        compose.onNodeWithText("Color").performClick()
        // A swatch is taken to be a clickable node with no text, editable text or content
        // description, which rules out the labelled tabs and buttons.
        val swatch = SemanticsMatcher("swatch") { SemanticsActions.OnClick in it.config && listOf(SemanticsProperties.Text, SemanticsProperties.EditableText, SemanticsProperties.ContentDescription).none { p -> p in it.config } }
        compose.onAllNodes(swatch)[1].performClick()
        compose.waitForIdle()
        // Expected value is the second swatch's colour, opaque black.
        assertEquals(0xFF000000L, (overlays[0] as TextDraftModel).textUiModel.textColorUIModel.color.value.colorHex)
    }

    /** Its arrange tab (the first commit's text menus): a tapped Bold makes the text in the project bold. */
    @Test
    fun tappedBoldMakesTheTextBold() {
        val (panel, overlays) = textPanel()
        compose.setContent { panel.renderContent(0, f0.r_2.of(currentComposer)) }
        compose.onNodeWithText("Arrange").performClick()
        compose.onNodeWithText("Bold").performClick()
        // Lets recomposition and state writes settle before isBold is read.
        compose.waitForIdle()
        assertTrue((overlays[0] as TextDraftModel).textUiModel.textAdjustmentModel.isBold.value)
    }
}
