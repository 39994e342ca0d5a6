package app.export.task

import app.chart.ActionDispatcher
import app.export.VideoExportTask
import app.export.ui.ExportViewModel
import app.model2.OutputFileConfigModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The export screen's side of the engine's reports (kind 1, over ExportViewModel). Native graphics
 * for the view model's thumbnail: this sandbox can't load libAndroidLibrary (another one has).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportEventListenerTest {
    @Test
    fun aFailedExportIsRetriedWithTheOtherEncoder() {
        var retries = 0
        val viewModel = ExportViewModel(
            OutputFileConfigModel(), ActionDispatcher(10) { retries++ }, {}, {}, {}, { _, _ -> }, {},
            { _, _, _ -> }, { _, _ -> }, false, {}, {}, { false }
        )
        val listener = ExportEventListener(viewModel, 1)
        VideoExportTask.encoderType = true

        listener.onProgressUpdate(40)
        assertEquals(0.4f, viewModel.displayProgress.value, 0.001f)
        listener.onExportFailed(-1)
        assertEquals(1, retries)
        assertFalse(VideoExportTask.encoderType)
    }
}
