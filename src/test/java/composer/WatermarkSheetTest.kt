package composer

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.run.ComposeHostRule
import model.WatermarkPosition
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The export settings' watermark row opens the watermark sheet; its corner and Hidden are the export's, its back closes it. */
@RunWith(RobolectricTestRunner::class)
class WatermarkSheetTest {
    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theSheetsPicksAreTheExportsWatermark() {
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        app.editor3.EditorViewModelTest().storeProject()
        val page = StickerPanelComposer(
            {}, { _, _ -> }, {}, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        compose.runOnUiThread { page.isExportDialogVisible.value = true }
        // the row's value (Visible) opens the sheet
        listOf("Visible", "Upper Left", "Hidden").forEach { compose.onNodeWithText(it).performClick() }
        val watermark = page.viewModel.exportMetaData.watermark
        assertEquals(WatermarkPosition.TOP_LEFT to false, watermark.watermarkPosition to watermark.shouldShowWatermark)
        compose.onNodeWithText("Position").assertExists()
        compose.onNodeWithText("Watermark:").assertExists()
        // the header's Watermark button is the sheet's back
        compose.onNode(hasText("Watermark") and hasClickAction()).performClick()
        compose.onNodeWithText("Position").assertDoesNotExist()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}
