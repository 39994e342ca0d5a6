/*
 * Checks the background image pick routed through LambdaDispatcher 24 on a BackgroundPanel. NATIVE
 * graphics mode makes Bitmap encode a real PNG, so one file decodes and the other, plain text,
 * does not. The undecodable pick must hand nothing on and leave the second toggle unchecked. The
 * valid pick must hand on exactly that image and switch the toggles to the second one.
 */
package panel

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.chart.ui.BackgroundPanel
import app.lambda.LambdaDispatcher
import app.lambda.StickerPanelComposer
import app.ui.toggle.Toggle
import filemodels.ImageFileModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The background image's pick (ImagePanel's photo picker -> LambdaDispatcher 24): the image panel's toggles turn to the image, which goes on as the image change; an undecodable file is not taken. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageBackgroundPickTest {
    @Test
    fun aPickedPhotoIsHandedOnAndAnUndecodableOneIsNot() {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        // A 4x4 ARGB bitmap compressed as PNG gives a file that decodes.
        val photo = java.io.File(dir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Text content under a .png name cannot be decoded as an image.
        val broken = java.io.File(dir, "broken.png").apply { writeText("no image") }
        val panel = BackgroundPanel(false, false, ImageFileModel())
        val picked = ArrayList<Any?>()
        // Every item the dispatcher hands on is collected in picked, so its size shows whether a
        // pick went through.
        val pick = LambdaDispatcher(StickerPanelComposer(panel, null, { it: Any? -> picked.add(it) }), 24)
        pick(listOf(ImageFileModel("b", "broken.png", broken.path, "content://media/2")))
        // After the broken file: nothing handed on and the second toggle still unchecked.
        assertEquals(listOf(0, false), listOf(picked.size, (panel.second as Toggle).checked.value))
        pick(listOf(ImageFileModel("p", "photo.png", photo.path, "content://media/1")))
        assertEquals(listOf("content://media/1", false, true), listOf((picked.single() as ImageFileModel).fileUri, (panel.first as Toggle).checked.value, (panel.second as Toggle).checked.value))
    }
}
