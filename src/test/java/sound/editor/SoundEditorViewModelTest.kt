/*
 * Tests the sound editor view model's download and favourite state against the served assets.
 * Downloads run from downloadAudio and end in LoadState.success or LoadState.failed. Each test
 * waits with UserInput.until for that end state before checking files under the app's files dir.
 * The favourite test writes a flag file into the sound's folder before building the model and
 * waits for isFavourite to turn true.
 */
package sound.editor

import com.draranor.video_editor.run.UserInput
import app.model2.SoundAudioDraftModel
import assetserver.AssetServer
import assetserver.ServedAssets
import java.io.File
import model.LoadState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sound of the sound picker: its download from the stand-in server and its favourite flag. */
@RunWith(RobolectricTestRunner::class)
class SoundEditorViewModelTest : ServedAssets() {
    /**
     * Every callback is a no-op, since these tests only read the model's state flows.
     */
    private fun viewModel(sound: SoundAudioDraftModel) = SoundEditorViewModel(sound, {}, {}, {}, {}, {})


    @Test
    fun downloadedSoundLandsInItsFolder() {
        // The file is expected at filesDir/fileFolder/filePath, that is sounds/tones/beep.wav,
        // whatever path the URL carries.
        val sound = SoundAudioDraftModel(
            soundAudioID = 7, fileFolder = "sounds/tones", filePath = "beep.wav",
            audioURL = "https://cdn.example/files/sounds/published/tones/beep.wav",
        )
        val model = viewModel(sound)
        model.downloadAudio()
        // The wait ends on either end state, so a failed download is caught by the assert below
        // instead of a timeout.
        UserInput.until(20) { model.downloadState.value == LoadState.success || model.downloadState.value == LoadState.failed }

        assertEquals(LoadState.success, model.downloadState.value)
        // The saved bytes must equal the server's file under sounds/published/tones/beep.wav.
        assertArrayEquals(
            File(AssetServer.ownData, "sounds/published/tones/beep.wav").readBytes(),
            File(context.filesDir, "sounds/tones/beep.wav").readBytes(),
        )
    }

    @Test
    fun soundTheServerLacksFailsAndLeavesNoFile() {
        // gone.wav has no file on the server side.
        val model = viewModel(SoundAudioDraftModel(
            soundAudioID = 8, fileFolder = "sounds/tones", filePath = "gone.wav",
            audioURL = "https://cdn.example/files/sounds/published/tones/gone.wav",
        ))
        model.downloadAudio()
        UserInput.until(20) { model.downloadState.value == LoadState.success || model.downloadState.value == LoadState.failed }

        assertEquals(LoadState.failed, model.downloadState.value)
        // A failed download must leave no file behind in the target folder.
        assertFalse(File(context.filesDir, "sounds/tones/gone.wav").exists())
    }

    @Test
    fun favouriteIsWhatTheSoundsFlagFileHolds() {
        val sound = SoundAudioDraftModel(categoryID = 3, soundAudioID = 9)
        // The flag file is written before the model exists, so the model has to pick it up from
        // disk.
        File(sound.folderPath, "favourite.flag").writeText("1\n")
        val model = viewModel(sound)
        // isFavourite can turn true after construction, so the test waits for it.
        UserInput.until(20) { model.isFavourite.value }
        assertEquals(true, model.isFavourite.value)
    }
}
