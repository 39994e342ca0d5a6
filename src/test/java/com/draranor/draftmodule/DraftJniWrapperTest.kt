/*
 * Exercises the draft store through DraftJniWrapper: saving, listing, renaming, reading back,
 * duplicating and deleting drafts, plus the autosave slot and the output settings. Each test
 * constructs JniWrapper before a fresh wrapper. Metadata is DraftCardModel JSON built by meta, and
 * configs are raw JSON strings compared character for character.
 */
package com.draranor.draftmodule

import com.draranor.editor.data.models.DraftCardModel
import com.draranor.iPlayer.jni.JniWrapper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The draft store behind DraftJniWrapper (libAndroidLibrary, built from stubs/native). */
@RunWith(RobolectricTestRunner::class)
class DraftJniWrapperTest {

    private lateinit var drafts: DraftJniWrapper

    @Before
    fun loadLibrary() {
        // DraftJniWrapper loads no library itself: as in the app, JniWrapper loads it first.
        JniWrapper()
        drafts = DraftJniWrapper()
    }

    /**
     * The date comes from drafts.getDate, so the autosave check, which compares two separate meta
     * calls, relies on both calls getting the same date.
     */
    private fun meta(title: String) = Json.encodeToString(
        DraftCardModel.serializer(), DraftCardModel(projectTitle = title, date = drafts.getDate())
    )

    @Test
    fun savedDraftsAreListedLatestLastReadBackAndRemoved() {
        // a new project (no id yet) gets one from the store
        drafts.saveConfigState("", "First", meta("First"), """{"projectDuration":1000}""")
        drafts.saveConfigState("p2", "Second", meta("Second"), """{"projectDuration":2000}""")
        // The list runs oldest save first, so the id the store gave the unnamed save is the first
        // entry, ahead of "p2".
        val first = drafts.getDataForLazyColumnList()!![0]
        assertEquals(listOf(first, "p2"), drafts.getDataForLazyColumnList())

        // saving again makes it the latest; the title list follows the id list
        drafts.saveConfigState(first, "First", meta("First"), """{"projectDuration":1500}""")
        drafts.renameDraft("p2", "Renamed")
        // Renaming does not reorder: p2 stays ahead of the re-saved first draft.
        assertEquals(listOf("p2", first), drafts.getDataForLazyColumnList())
        assertEquals(listOf("Renamed", "First"), drafts.getDataForProjectTitleList())
        val read = Json.decodeFromString(DraftCardModel.serializer(), drafts.getMetaData(first)!!)
        assertEquals("First", read.projectTitle)
        // Only the latest save is kept, so this is 1500, not 1000.
        assertEquals("""{"projectDuration":1500}""", drafts.getConfig(first))

        // a duplicate is a new draft with the original's config
        drafts.duplicateDraft("p2", "Copy", meta("Copy"))
        // duplicateDraft takes no new id, so the copy is found as the newest list entry.
        val copy = drafts.getDataForLazyColumnList()!!.last()
        assertEquals("""{"projectDuration":2000}""", drafts.getConfig(copy))

        drafts.deleteDraft(first)
        assertEquals(listOf("p2", copy), drafts.getDataForLazyColumnList())
        // Deleted drafts give null for both metadata and config, not an empty string.
        assertNull(drafts.getMetaData(first))
        assertNull(drafts.getConfig(first))
    }

    @Test
    fun autosaveIsCrashDataUntilRemoved() {
        // With no autosave, fetchCrashData gives an empty string rather than null.
        assertEquals("", drafts.fetchCrashData())
        drafts.saveTempData("p1", "Title", meta("Title"), """{"projectDuration":3000}""")

        assertEquals(meta("Title"), drafts.fetchCrashData())
        // The autosave config is stored under the id "tempConfig", not under "p1".
        assertEquals("""{"projectDuration":3000}""", drafts.getConfig("tempConfig"))
        // An autosave never counts as a listed draft.
        assertEquals(emptyList<String>(), drafts.getDataForLazyColumnList())

        drafts.removeTempData()
        assertEquals("", drafts.fetchCrashData())
        assertNull(drafts.getConfig("tempConfig"))
    }

    @Test
    fun outputSettingsAreKept() {
        // The output settings are null until they are first set.
        assertNull(drafts.getOutputFileConfigModel())
        drafts.setOutputFileConfigModel("""{"outputFileUri":"content://out/1"}""")
        assertEquals("""{"outputFileUri":"content://out/1"}""", drafts.getOutputFileConfigModel())
    }
}
