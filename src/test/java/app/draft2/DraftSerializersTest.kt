/*
 * Exercises the named serializer objects of several track and draft models, passing them to Json
 * explicitly. It tests two things: round trips, and decoding an empty object. From an empty object
 * every absent element comes back as the model's own default, except an audio track's type, which
 * has none and makes decoding throw.
 */
package app.draft2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import model.FeatureTimelineType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

@OptIn(InternalSerializationApi::class)
class DraftSerializersTest {

    @Test
    fun addAudioTrackComesBackAndNeedsItsType() {
        // apply sets uuid, the times and rowIndex after construction, so the round trip covers
        // these mutable properties beside the constructor's type.
        val track = AddAudioTimelineModel(FeatureTimelineType.AddAudio).apply { uuid = "a"; startTime = 100L; endTime = 900L; rowIndex = 2 }
        val json = Json.encodeToString(AddAudioTimelineModelSerializer, track)
        assertEquals(track, Json.decodeFromString(AddAudioTimelineModelSerializer, json))
        // featureTimelineType has no default
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(AddAudioTimelineModelSerializer, "{}") }
    }

    @Test
    fun absentElementsComeBackAsTheModelsDefaults() {
        // An empty object must equal a freshly built DefaultDraftModel, so each element's default
        // in the serializer has to match the class.
        assertEquals(DefaultDraftModel(), Json.decodeFromString(DefaultDraftModelSerializer, "{}"))
        val filter = Json.decodeFromString(FilterDraftModelSerializer, "{}")
        // Defaults checked: uuid "-1", type Filter, data "Filter", and an isSaved holder reading
        // false.
        assertEquals(listOf<Any>("-1", FeatureTimelineType.Filter, "Filter", false), listOf(filter.uuid, filter.featureTimelineType, filter.data, filter.isSaved.value))
        val adjust = Json.decodeFromString(AdjustmentDraftModelSerializer, "{}")
        assertEquals(listOf<Any>(50f, 0f, FeatureTimelineType.Adjust, "Adjust"), listOf(adjust.brightness.value, adjust.hue.value, adjust.featureTimelineType, adjust.data))
    }

    @Test
    fun filterAndAdjustmentTracksAreWrittenAndReadBack() {
        val filter = FilterDraftModel(categoryName = "warm", filterIntensity = 0.6f, uuid = "f", startTime = 0L, endTime = 3000L, folderPath = "/f", filePath = "/f/lut.png")
        val filterBack = Json.decodeFromString(FilterDraftModelSerializer, Json.encodeToString(FilterDraftModelSerializer, filter))
        // isSaved and progress are holders rebuilt on decode, so they are taken from the decoded
        // copy and only the rest is compared.
        assertEquals(filter.copy(isSaved = filterBack.isSaved, progress = filterBack.progress), filterBack)

        val adjust = AdjustmentDraftModel("adj").apply { brightness.value = 70f; fade.value = 12f; endTime = 2000L }
        val adjustBack = Json.decodeFromString(AdjustmentDraftModelSerializer, Json.encodeToString(AdjustmentDraftModelSerializer, adjust))
        // The adjustment's state holders are compared by their values, field by field, not through
        // equality of the whole model.
        assertEquals(listOf<Any>("adj", 70f, 12f, 2000L), listOf(adjustBack.uuid, adjustBack.brightness.value, adjustBack.fade.value, adjustBack.endTime))
    }
}
