package data.models.filterAdjustment

import app.canvas.Bounds
import kotlinx.serialization.Serializable
import pc.m_2
import ua.i_2

/**
 * All four channels share the same Bounds.zeroToMax and Bounds.maxToZero list instances as
 * defaults. ToneCurveModelSerializer compares against these same values.
 */
@Serializable(with = ToneCurveModelSerializer::class)
data class ToneCurveModel(
    var rgbCurvex: List<Float> = Bounds.zeroToMax,
    var rgbCurvey: List<Float> = Bounds.maxToZero,

    var redCurvex: List<Float> = Bounds.zeroToMax,
    var redCurvey: List<Float> = Bounds.maxToZero,

    var greenCurvex: List<Float> = Bounds.zeroToMax,
    var greenCurvey: List<Float> = Bounds.maxToZero,

    var blueCurvex: List<Float> = Bounds.zeroToMax,
    var blueCurvey: List<Float> = Bounds.maxToZero,
    ) {
    /**
     * The RGB channel's x and y lists under the names the tone-curve panel (WatermarkPanel kind 17)
     * starts its two point-list states from; CurvePointsUpdater writes the edited x and y back there.
     */
    val points: List<Float> get() = rgbCurvex
    val selectedPoint: List<Float> get() = rgbCurvey

    /**
     * There is one entry per property, in declaration order, because the serializer looks them up
     * by element index.
     */
    companion object {
        /** A copy of [model], as the tone-curve panel (WatermarkPanel kind 17) keeps the curve it started from. */
        fun copyOf(model: ToneCurveModel): ToneCurveModel = model.copy()

        val serializers = arrayOf(
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
            m_2.I(i_2.PUBLICATION) { mSerializer<Float>() },
        )
    }
}
