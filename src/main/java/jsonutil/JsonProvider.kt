/*
 * Holds the single Json instance used to store and read the app's models, configured so that
 * timeline tracks decode back into their concrete kinds. The serializers module registers each
 * track class under Track, and the Json built from it uses that module. It writes each track's
 * class under its own key. get() and json() both return the same instance, so every caller shares
 * one configuration.
 */
package jsonutil

import app.draft2.AddAudioTimelineModel
import app.draft2.AdjustmentDraftModel
import app.draft2.AudioFileDraftModel
import app.draft2.EffectsDraftModel
import app.draft2.DefaultDraftModel
import app.draft2.FilterDraftModel
import app.draft2.StickerDraftModel
import app.draft2.StickerDraftModelSerializer
import app.draft2.TextDraftModel
import app.draft2.TextDraftModelSerializer
import app.fenberen.BackgroundProcessModel
import app.fenberen.DragProcessModel
import app.fenberen.FenbeRenModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.RotateProcessModelSerializer
import app.fenberen.ScaleProcessModel
import app.fenberen.ScaleProcessModelSerializer
import app.fenberen.SpeedProcessModel
import app.fenberen.VolumeProcessModel
import app.fenberen.VolumeProcessModelSerializer
import app.model.Track
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The app's JSON settings for stored models. */
object JsonProvider {
    /**
     * The kinds of timeline track a project's track lists (Track, polymorphic) hold. Each is
     * written with its class under "trackClass" (some tracks have a property named "type").
     */
    val trackModule = SerializersModule {
        // Each class listed here can be written and read wherever a Track is declared, and a track
        // of a class not listed fails to encode or decode. Four kinds pass their own serializer in
        // place of the generated one.
        polymorphic(Track::class) {
            subclass(AudioFileDraftModel::class)
            subclass(AddAudioTimelineModel::class)
            subclass(AdjustmentDraftModel::class)
            subclass(DefaultDraftModel::class)
            subclass(FilterDraftModel::class)
            subclass(EffectsDraftModel::class)
            subclass(StickerDraftModel::class, StickerDraftModelSerializer)
            subclass(TextDraftModel::class, TextDraftModelSerializer)
            subclass(DragProcessModel::class)
            subclass(FenbeRenModel::class)
            subclass(BackgroundProcessModel::class)
            subclass(FlipProcessModel::class)
            subclass(SpeedProcessModel::class)
            subclass(RotateProcessModel::class, RotateProcessModelSerializer)
            subclass(ScaleProcessModel::class, ScaleProcessModelSerializer)
            subclass(VolumeProcessModel::class, VolumeProcessModelSerializer)
        }
    }

    /**
     * Built once when the object is first used; both accessors below return this same instance.
     */
    val json = Json {
        // Keys in stored JSON that no model declares are skipped instead of failing the decode, so
        // older readers accept files carrying newer fields.
        ignoreUnknownKeys = true
        // Properties still at their default values are written too, so stored JSON holds every
        // field, not only the changed ones.
        encodeDefaults = true
        serializersModule = trackModule
        // A track is written with its serial name under this key beside its own properties, and
        // decoding reads the key back to pick the subclass.
        classDiscriminator = "trackClass"
    }

    fun get(): Json = json

    /** json, under the name the draft menu (DispatchLambda kind 22) reads it by. */
    fun json(): Json = json
}
