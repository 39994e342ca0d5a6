/*
 * Round-trips text and sticker overlay tracks, first through their own serializer objects, then
 * inside a project's overlay list. Stickers are compared in two parts: isSameAs for what it covers
 * and stickerRest for the fields it leaves out. sticker() and text() build a fresh model on each
 * call, so the list test compares against new, equal instances rather than the ones encoded.
 */
package app.draft2

import app.editor.shadow.BorderModel
import app.fenberen.ProcessScopeModel
import app.model.Track
import app.sticker.StickerModel
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.VisualConfigModel
import jsonutil.JsonProvider
import kotlinx.serialization.json.Json
import model.ScopeType
import model.StickerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OverlayTracksJsonTest {

    /**
     * Values are chosen to differ from one another, such as a negative offset x, a non-zero
     * rotation and a flip, so a field dropped or swapped by the serializer would surface.
     */
    private fun sticker() = StickerDraftModel(
        stickerModel = StickerModel("cat", "https://stickers/cat.gif"),
        animatedPtsList = arrayListOf(0, 100000, 200000),
        frameCount = 3, duration = 300000L,
        fileURL = "https://stickers/cat.gif", filePath = "/files/cat-gif/cat.gif", folderPath = "/files/cat-gif",
        type = StickerType.ANIMATED_STICKER,
        isSaved = d_2.b(true), progress = d_2.b(0.5f), isFlipped = d_2.b(true),
        size = d_2.b(Pair(320, 240)), offset = d_2.b(Pair(-15, 40)), rotation = d_2.b(30f), scale = d_2.b(1.5f),
        uuid = "st-1", startTime = 1000L, endTime = 6000L, rowIndex = 2, data = "cat",
        scopeModel = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "clip-1"),
    )

    private fun text() = TextDraftModel(
        fileURL = "font://roboto", size = d_2.b(Pair(500, 120)), offset = d_2.b(Pair(10, -20)),
        rotation = d_2.b(-12f), scale = d_2.b(2f), isFlipped = d_2.b(true),
        uuid = "tx-1", startTime = 0L, endTime = 3000L, rowIndex = 1, data = "title",
        scopeModel = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "clip-1"),
    ).also {
        // The text and its style are set after construction on the nested textUIModel, including a
        // border list and bold, so the round trip must carry this nested state too.
        it.textUIModel.text.value = "Hello"
        it.textUIModel.textFontSize.value = 40f
        it.textUIModel.borderModels = arrayListOf(BorderModel(width = 6f))
        it.textUIModel.textAdjustmentModel.isBold.value = true
    }

    // what isSameAs leaves out of the comparison
    private fun stickerRest(s: StickerDraftModel) = listOf<Any>(
        s.stickerModel, s.animatedPtsList.map { it.toLong() }, s.frameCount, s.duration, s.type,
        s.isSaved.value, s.progress.value, s.data, s.scopeModel,
    )

    @Test
    fun overlayTracksAreWrittenAndReadBackThroughTheirOwnSerializers() {
        val sticker = sticker()
        val text = text()

        val stickerBack = Json.decodeFromString(StickerDraftModelSerializer, Json.encodeToString(StickerDraftModelSerializer, sticker))
        val textBack = Json.decodeFromString(TextDraftModelSerializer, Json.encodeToString(TextDraftModelSerializer, text))

        assertTrue(stickerBack.isSameAs(sticker))
        // stickerRest maps animatedPtsList to Longs, so the comparison holds whether the decoded
        // list holds Int or Long numbers.
        assertEquals(stickerRest(sticker), stickerRest(stickerBack))
        assertTrue(textBack.isSameAs(text))
        assertEquals(listOf<Any>("font://roboto", "title", text.scopeModel), listOf(textBack.fileURL, textBack.data, textBack.scopeModel))
        // the frames decoded for the preview are not stored
        assertTrue(stickerBack.stickerBitmap.isEmpty())
    }

    @Test
    fun projectOverlayListKeepsEachTrackKind() {
        val project = VisualConfigModel()
        // One text and one sticker in a single list; the casts by index below check that each kind
        // comes back and the order is kept.
        project.setOverlayList(arrayListOf<Track>(text(), sticker()))

        val json = JsonProvider.get().encodeToString(VisualConfigModel.serializer(), project)
        val back = JsonProvider.get().decodeFromString(VisualConfigModel.serializer(), json).getOverlayList()

        // text() builds a new model here, so the decoded track is checked against an equal but
        // separate instance.
        assertTrue((back[0] as TextDraftModel).isSameAs(text()))
        assertTrue((back[1] as StickerDraftModel).isSameAs(sticker()))
        assertEquals(stickerRest(sticker()), stickerRest(back[1] as StickerDraftModel))
    }
}
