/*
 * Holds the adjustment settings of one timeline track, together with the Track timing, row and
 * scope fields. The settings are ten float sliders plus a tone-curve model and an HSL model, each
 * inside an ObservableValue. The secondary constructor fills in starting values and Adjust
 * defaults, and the no-argument constructor goes through it. getParent builds a detached copy,
 * isSameAs compares two tracks field by field, and update moves the time span. The companion keeps
 * a lazily built serializer for featureTimelineType that is read by index.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import data.models.filterAdjustment.HslModel
import data.models.filterAdjustment.ToneCurveModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

@Serializable
data class AdjustmentDraftModel(
    var brightness: ObservableValue<Float>,
    var contrast: ObservableValue<Float>,
    var saturation: ObservableValue<Float>,
    var hue: ObservableValue<Float>,
    var sharpness: ObservableValue<Float>,
    var temperature: ObservableValue<Float>,
    var vignette: ObservableValue<Float>,
    var grain: ObservableValue<Float>,
    var fade: ObservableValue<Float>,
    var tmp: ObservableValue<Float>,

    var toneCurveModel: ObservableValue<ToneCurveModel>,
    var hslModel: ObservableValue<HslModel>,
    override var uuid: String,
    override var featureTimelineType: FeatureTimelineType,
    override var startTime: Long,
    override var endTime: Long,
    override var rowIndex: Int,
    override var data: String,

    override var scopeModel: ProcessScopeModel,
) : Track() {
    override fun getParent(): Track {
        // A plain copy() would keep the same ObservableValue references as this track, so every
        // wrapped field is passed through d_2.b again. The tone-curve and HSL models and the scope
        // model are copied first, so later edits on the copy leave this track's models alone.
        return this.copy(
            brightness = d_2.b( brightness.value),
            contrast=d_2.b(contrast.value),
            saturation=d_2.b(saturation.value),
            hue = d_2.b(hue.value),
            sharpness=d_2.b(sharpness.value),
            temperature=d_2.b(temperature.value),
            vignette=d_2.b(vignette.value),
            grain=d_2.b(grain.value),
            fade= d_2.b(fade.value),
            tmp= d_2.b(tmp.value),
            toneCurveModel= d_2.b(toneCurveModel.value.copy()),
            hslModel= d_2.b(hslModel.value.copy()),
            scopeModel=scopeModel.copy()
        )    }

    override fun isSameAs(track: Track): Boolean {
        // The cast to AdjustmentDraftModel runs only after the featureTimelineType check passes,
        // because && short-circuits. Wrapped fields are compared by their inner value, not by
        // wrapper identity. data and scopeModel play no part in the result.
        return featureTimelineType == track.featureTimelineType &&
                brightness.value == (track as AdjustmentDraftModel).brightness.value  &&
                contrast.value == track.contrast.value  &&  saturation.value == track.saturation.value
                    && hue.value == track.hue.value  &&   sharpness.value == track.sharpness.value
                    && temperature.value == track.temperature.value  && vignette.value == track.vignette.value
                    && grain.value == track.grain.value  && fade.value == track.fade.value
                    && startTime == track.startTime && rowIndex == track.rowIndex && endTime == track.endTime && uuid==track.uuid
                    && tmp.value==track.tmp.value && toneCurveModel.value == track.toneCurveModel.value  && hslModel.value == track.hslModel.value

    }

    override fun update(startTime: Long, endTime: Long, force: Boolean) {
        // Only the two bounds are assigned, and force is not read. No check keeps startTime at or
        // below endTime.
        this.startTime=startTime
        this.endTime=endTime
    }

    /**
     * Goes through the (uuid, mask) constructor with mask 0, so the uuid is "-1" either way.
     */
    constructor() : this("-1")
    // bit 0x1000 of mask selects the default uuid "-1" instead of the given one
    constructor(uuid: String, mask: Int = 0  ) : this( d_2.b(50f),
        d_2.b(50f),
        d_2.b(50f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(0f),
        d_2.b(ToneCurveModel()),
        d_2.b(HslModel()),
        if (mask and 0x1000 != 0) "-1" else  uuid,



        FeatureTimelineType.Adjust,  0, 0,0,"Adjust",
        ProcessScopeModel(ScopeType.NONE,"-1"))

    companion object {
        // Element serializers by descriptor index; only featureTimelineType's (index 13) is made
        // here, lazily, for AdjustmentDraftModelSerializer
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(19).also {
            // With PUBLICATION, concurrent first reads may each build the serializer, but all
            // callers see the one value that was stored first.
            it[13] = lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() }
        }
    }
}
