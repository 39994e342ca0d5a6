/*
 * Writes project track models to JSON and reads them back, once per type through that type's own
 * serializer and once through the polymorphic Track serializer. The second test checks that fields
 * left at their defaults are not written and come back as the same values. Where equals is not
 * used, the tests compare tracks with isSameAs or field by field. They also check that moving a
 * track or swapping a background's image makes it a different track.
 */
package app.fenberen

import app.draft2.AudioFileDraftModel
import app.draft2.AudioFileDraftModelSerializer
import app.blur.BlurModel
import app.model.Track
import filemodels.ImageFileModel
import jsonutil.JsonProvider
import model.BackgroundType
import model.BlurType
import filemodels.AudioFileModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import model.ScopeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrackSerializersTest {

    /**
     * Encodes with a plain Json instance and decodes with the same serializer, so any difference
     * in the result comes from that serializer alone.
     */
    private fun <T : Track> roundTrip(serializer: KSerializer<T>, track: T): T =
        Json.decodeFromString(serializer, Json.encodeToString(serializer, track))

    @Test
    fun projectTracksAreWrittenAndReadBackThroughTheirOwnSerializers() {
        // All four tracks share this one scope, so the volume track's source can be compared with
        // it after reading back.
        val scope = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "clip-1")
        val audio = AudioFileDraftModel(
            fileModel = AudioFileModel("a1", "Song", 1234L, "/music/song.mp3", "content://song", 10000L),
            seekTime = 2000L, uuid = "audio", startTime = 5000L, endTime = 9000L, rowIndex = 1, scopeModel = scope,
        )
        val rotate = RotateProcessModel(rotate = 90f, uuid = "rot", startTime = 100L, endTime = 900L, rowIndex = 2, data = "r", scopeModel = scope)
        val scale = ScaleProcessModel(scale = 1.5f, uuid = "sc", startTime = 200L, endTime = 800L, rowIndex = 3, scopeModel = scope)
        val volume = VolumeProcessModel(volume = 40f, uuid = "vol", startTime = 0L, endTime = 5000L, rowIndex = 4, data = "v", scopeModel = scope)

        // Each track goes through its own serializer rather than the Track one.
        val audioBack = roundTrip(AudioFileDraftModelSerializer, audio)
        val rotateBack = roundTrip(RotateProcessModelSerializer, rotate)
        val scaleBack = roundTrip(ScaleProcessModelSerializer, scale)
        val volumeBack = roundTrip(VolumeProcessModelSerializer, volume)

        assertTrue(audioBack.isSameAs(audio))
        // Rotate and scale tracks are compared with equals, field for field.
        assertEquals(rotate, rotateBack)
        assertEquals(scale, scaleBack)
        // isSameAs compares the previousVolume holders by reference, so the fields are compared
        assertEquals(
            listOf(40f, 100f, "vol", 0L, 5000L, 4, "v"),
            listOf(volumeBack.volume, volumeBack.previousVolume.value, volumeBack.uuid, volumeBack.startTime, volumeBack.endTime, volumeBack.rowIndex, volumeBack.data),
        )
        // The volume track's scope comes back as its `source`.
        assertEquals(scope, volumeBack.source)
        // the timeline's view of a track is read from its state
        assertEquals(listOf(100L, 900L, 2L), listOf(rotateBack.position, rotateBack.duration, rotateBack.index.toLong()))
    }

    @Test
    fun defaultsAreLeftOutAndComeBackAsDefaults() {
        val rotate = RotateProcessModel(uuid = "rot")
        // Every field except uuid is left at its default here.
        val json = Json.encodeToString(RotateProcessModelSerializer, rotate)
        // only uuid, which has no default, is written
        assertEquals(setOf("uuid"), Json.parseToJsonElement(json).jsonObject.keys)
        // The missing keys decode back to their defaults, so the result equals the original.
        assertEquals(rotate, Json.decodeFromString(RotateProcessModelSerializer, json))
        // a moved track is no longer the same track
        val moved = rotate.copy()
        // Moving the copy to a new position makes isSameAs return false against the original.
        moved.update(50L, 70L, false)
        assertFalse(moved.isSameAs(rotate))
    }

    @Test
    fun aBackgroundTrackIsSavedInAProjectsTrackListAndComesBackTheSame() {
        val background = BackgroundProcessModel(
            blur = BlurModel(BlurType.GaussianBlur, strength = 12f), type = BackgroundType.BG_IMAGE,
            image = ImageFileModel("img", "Photo", "/pics/photo.jpg"), uuid = "bg", startTime = 0L, endTime = 4000L,
        )
        // Goes through Track.serializer() and JsonProvider's json, as a track stored in a
        // project's track list would. The result is cast back to the concrete type.
        val json = JsonProvider.json.encodeToString(Track.serializer(), background)
        val back = JsonProvider.json.decodeFromString(Track.serializer(), json) as BackgroundProcessModel
        // The blur, type, image and times all survive the round trip as the same track.
        assertTrue(back.isSameAs(background))
        // The blur settings are also compared by equals.
        assertEquals(background.blur, back.blur)
        // another image on the same place is another background
        assertFalse(back.copy(image = ImageFileModel("img2", "Other", "/pics/other.jpg")).isSameAs(background))
    }
}
