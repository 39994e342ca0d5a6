/*
 * Checks that an effect placed in a project's effects list survives a round trip of the whole
 * VisualConfigModel through the app's shared Json instance. It must keep its name and scope, and
 * come back as an EffectsDraftModel. The list is typed as Track, so the cast below fails unless
 * decoding restores the concrete class.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import com.draranor.editor.data.models.VisualConfigModel
import jsonutil.JsonProvider
import model.ScopeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EffectsTrackJsonTest {

    @Test
    fun projectEffectsListKeepsAnEffectOnAClip() {
        val effect = EffectsDraftModel(
            categoryName = "basic", id = "fx-1", startTime = 0L, endTime = 2_000_000L, rowIndex = 1,
            key = "Effects  glow", scopeModel = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "clip-1"),
        )
        val project = VisualConfigModel()
        project.setEffectsList(arrayListOf<Track>(effect))

        val json = JsonProvider.get().encodeToString(VisualConfigModel.serializer(), project)
        val back = JsonProvider.get().decodeFromString(VisualConfigModel.serializer(), json).getEffectsList()

        // single() also fails unless exactly one entry comes back.
        assertTrue((back.single() as EffectsDraftModel).isSameAs(effect))
        assertEquals(listOf<Any>("Effects  glow", effect.scopeModel), listOf(back[0].name, (back[0] as EffectsDraftModel).scopeModel))
    }
}
