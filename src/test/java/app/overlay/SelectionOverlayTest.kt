/*
 * Checks that SelectionOverlay runs the first action of its SelectionOverlayIconActionModel when
 * the first clickable node is tapped. The test saves a draft under project id "p1" with one clip
 * and a 1080×1920 player, builds an EditorViewModel on a DraftCardModel with that same id, then
 * composes the overlay for one sticker and counts taps.
 */
package app.overlay

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import app.canvas.IconNames
import app.draft.DraftHolder
import app.draft2.DefaultOverlayModel
import app.editor3.EditorViewModel
import app.icons.IconBuilder
import app.model.IconSize
import app.model2.FileConfigModel
import app.model2.SelectionOverlayIconActionModel
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import com.draranor.video_editor.run.ComposeHostRule
import editor.EditorHost
import jsonutil.JsonProvider
import model.EditorFeature
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionOverlayTest {
    /**
     * Order 0 makes this the outer rule, wrapping the compose rule on both setup and teardown.
     */
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The selection frame on the canvas (DiskCacheWrapper's overlay): a tap on its first corner icon runs that icon's action. */
    @Test
    fun cornerIconRunsItsAction() {
        // the editor on a saved project
        JniWrapper()
        // One clip at /sdcard/a.mp4 whose duration and endTime are both 1_000_000, on a player
        // sized 1080 by 1920.
        val config = VisualConfigModel().apply { setFileConfigList(arrayListOf(FileConfigModel(fileUri = "/sdcard/a.mp4", uuid = "a", duration = 1_000_000L, endTime = 1_000_000L))); setPlayerViewDimension(1080, 1920) }
        // The draft is stored under "p1" with both the card and the config encoded by the same
        // JsonProvider serializer.
        DraftHolder.draftWrapper.saveConfigState("p1", "", JsonProvider.get().encodeToString(DraftCardModel.serializer(), DraftCardModel(projectId = "p1")), JsonProvider.get().encodeToString(VisualConfigModel.serializer(), config))
        // The card's projectId is "p1", the id under which the draft was just saved.
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(Robolectric.buildActivity(Activity::class.java).get()))
        var taps = 0
        val icon = IconBuilder().build(IconNames.stickerPrimaryAction, Color.White, IconSize.md)
        // Only the first slot has an action; the third slot has neither icon nor action.
        val actions = SelectionOverlayIconActionModel(firstIcon = icon, firstAction = { taps++ }, thirdIcon = null, thirdAction = null)
        val sticker = DefaultOverlayModel(uuid = "s1", size = d_2.b(Pair(300, 200)))
        // The size pair 1080f by 1920f matches the player dimension set on the config.
        compose.setContent { SelectionOverlay(editor, d_2.b(1f), Pair(1080f, 1920f)).Content(sticker, actions) }
        // Takes the first node with a click action, in the order the semantics tree lists them.
        compose.onAllNodes(hasClickAction())[0].performClick()
        // taps is changed only by firstAction, so 1 means that action ran once for the one click.
        assertEquals(1, taps)
    }
}
