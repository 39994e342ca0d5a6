/*
 * Checks SortComparator's two kinds. Kind 0 orders sound models by display name, and kind 1 orders
 * files by modification time, newest first.
 */
package app.audio.picker

import app.model2.SoundAudioDraftModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SortComparatorTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** Sounds are listed by name; local audio files newest first. */
    @Test
    fun soundsByNameFilesNewestFirst() {
        // Points the app's files root at the temporary folder, so that files made by the test sit
        // under it.
        app.slider.defaults.MediaFileManager.appFilesRoot = tmp.root.path
        val sounds = listOf("Rain", "Birds", "Ocean").map { SoundAudioDraftModel(displayName = it) }
        assertEquals(listOf("Birds", "Ocean", "Rain"), sounds.sortedWith(SortComparator(0)).map { it.displayName })

        val old = tmp.newFile("old.mp3").apply { setLastModified(1_000_000L) }
        val new = tmp.newFile("new.mp3").apply { setLastModified(2_000_000L) }
        // Kind 1 is cast to Comparator<File>; files last modified at 2_000_000 ms sort before
        // those at 1_000_000 ms.
        assertEquals(listOf(new, old), listOf(old, new).sortedWith(SortComparator(1) as Comparator<File>))
    }
}
