/*
 * Writes and reads a ToneCurveModel as eight list elements, the x and y lists of the rgb, red,
 * green and blue curves, in that order, at indices 0 to 7. Each x list defaults to
 * Bounds.zeroToMax and each y list to Bounds.maxToZero, matching the constructor. serialize leaves
 * out a list equal to its default unless output.o(descriptor) is true, and deserialize puts that
 * default back for every element it did not read.
 */
package data.models.filterAdjustment

import app.canvas.Bounds
import pc.a_2
import pc.n_2
import rc.g_2
import sc.c_2
import sc.d_2
import tc.D_2
import tc.c0_2
import tc.e0_2
import vc.A_2

object ToneCurveModelSerializer: D_2<ToneCurveModel> {
    /**
     * The names are registered in constructor order, and these positions are the indices that
     * serialize, deserialize and childSerializers all use.
     */
    override val descriptor: g_2 =
        e0_2("com.draranor.editor.data.models.filterAdjustment.ToneCurveModel", this, 8).apply {
            // index0 omitted if value is the default one.
            this.k("rgbCurvex", true)
            // index1 omitted if value is the default one.
            this.k("rgbCurvey", true)
            // index2 omitted if value is the default one.
            this.k("redCurvex", true)
            // index3 omitted if value is the default one.
            this.k("redCurvey", true)
            // index4 omitted if value is the default one.
            this.k("greenCurvex", true)
            // index5 omitted if value is the default one.
            this.k("greenCurvey", true)
            // index6 omitted if value is the default one.
            this.k("blueCurvex", true)
            // index7 omitted if value is the default one.
            this.k("blueCurvey", true)
        }

    /**
     * Entry i must stay the serializer for element i; all eight come from
     * ToneCurveModel.serializers and are built for Float lists.
     */
    override fun childSerializers(): Array<a_2<*>> = arrayOf<a_2<*>>(
        ToneCurveModel.serializers[0].value,
        ToneCurveModel.serializers[1].value,
        ToneCurveModel.serializers[2].value,
        ToneCurveModel.serializers[3].value,
        ToneCurveModel.serializers[4].value,
        ToneCurveModel.serializers[5].value,
        ToneCurveModel.serializers[6].value,
        ToneCurveModel.serializers[7].value
    )

    override fun serialize(encoder: d_2, value: ToneCurveModel) {
        val output = encoder.a(descriptor)

        // Lists are compared with != against the shared Bounds defaults, so a list with the
        // default contents is skipped even when it is a different instance.
        if (output.o(descriptor) || value.rgbCurvex != Bounds.zeroToMax) {
            (output as A_2).y(descriptor, 0, ToneCurveModel.serializers[0].value, value.rgbCurvex)
        }
        if (output.o(descriptor) || value.rgbCurvey != Bounds.maxToZero) {
            (output as A_2).y(descriptor, 1, ToneCurveModel.serializers[1].value, value.rgbCurvey)
        }
        if (output.o(descriptor) || value.redCurvex != Bounds.zeroToMax) {
            (output as A_2).y(descriptor, 2, ToneCurveModel.serializers[2].value, value.redCurvex)
        }
        if (output.o(descriptor) || value.redCurvey != Bounds.maxToZero) {
            (output as A_2).y(descriptor, 3, ToneCurveModel.serializers[3].value, value.redCurvey)
        }
        if (output.o(descriptor) || value.greenCurvex != Bounds.zeroToMax) {
            (output as A_2).y(descriptor, 4, ToneCurveModel.serializers[4].value, value.greenCurvex)
        }
        if (output.o(descriptor) || value.greenCurvey != Bounds.maxToZero) {
            (output as A_2).y(descriptor, 5, ToneCurveModel.serializers[5].value, value.greenCurvey)
        }
        if (output.o(descriptor) || value.blueCurvex != Bounds.zeroToMax) {
            (output as A_2).y(descriptor, 6, ToneCurveModel.serializers[6].value, value.blueCurvex)
        }
        if (output.o(descriptor) || value.blueCurvey != Bounds.maxToZero) {
            (output as A_2).y(descriptor, 7, ToneCurveModel.serializers[7].value, value.blueCurvey)
        }
        // Called once, after every element has had its chance to be written.
        output.c(descriptor)
    }

    /**
     * Elements are handled in whatever order input supplies them, because each index has its own
     * branch in the loop.
     */
    override fun deserialize(decoder: c_2): ToneCurveModel {
        val input = decoder.a(descriptor)
        // Each local starts null and is set only when its index is read, so seen0 and not these
        // locals tells absent from present.
        var rgbcurvex: List<Float>? = null
        var rgbcurvey: List<Float>? = null
        var redcurvex: List<Float>? = null
        var redcurvey: List<Float>? = null
        var greencurvex: List<Float>? = null
        var greencurvey: List<Float>? = null
        var bluecurvex: List<Float>? = null
        var bluecurvey: List<Float>? = null
        // One bit per element, from 0x1 for index 0 doubling up to 0x80 for index 7; if an element
        // is read twice, its bit is set again and its local is replaced by the later result.
        var seen0 = 0
        loop@ while (true) {
            // The value from input.l is taken as the element index; -1 ends the loop, and any
            // index outside 0 to 7 throws n_2 with that index.
            when (val index = input.l(descriptor)) {
                -1 -> break@loop
                0 -> {
                    seen0 = seen0 or 0x1.toInt()
                    rgbcurvex = input.d(descriptor, 0, ToneCurveModel.serializers[0].value, rgbcurvex) as List<Float>?
                }
                1 -> {
                    seen0 = seen0 or 0x2.toInt()
                    rgbcurvey = input.d(descriptor, 1, ToneCurveModel.serializers[1].value, rgbcurvey) as List<Float>?
                }
                2 -> {
                    seen0 = seen0 or 0x4.toInt()
                    redcurvex = input.d(descriptor, 2, ToneCurveModel.serializers[2].value, redcurvex) as List<Float>?
                }
                3 -> {
                    seen0 = seen0 or 0x8.toInt()
                    redcurvey = input.d(descriptor, 3, ToneCurveModel.serializers[3].value, redcurvey) as List<Float>?
                }
                4 -> {
                    seen0 = seen0 or 0x10.toInt()
                    greencurvex = input.d(descriptor, 4, ToneCurveModel.serializers[4].value, greencurvex) as List<Float>?
                }
                5 -> {
                    seen0 = seen0 or 0x20.toInt()
                    greencurvey = input.d(descriptor, 5, ToneCurveModel.serializers[5].value, greencurvey) as List<Float>?
                }
                6 -> {
                    seen0 = seen0 or 0x40.toInt()
                    bluecurvex = input.d(descriptor, 6, ToneCurveModel.serializers[6].value, bluecurvex) as List<Float>?
                }
                7 -> {
                    seen0 = seen0 or 0x80.toInt()
                    bluecurvey = input.d(descriptor, 7, ToneCurveModel.serializers[7].value, bluecurvey) as List<Float>?
                }
                else -> throw n_2(index)
            }
        }
        input.c(descriptor)
        // Starts from a default model and then sets all eight fields, taking the decoded list
        // where the bit is set and the Bounds default otherwise. Example: if only redCurvey and
        // blueCurvex were read, seen0 is 0x8 or 0x40 = 0x48, so those two come from input and the
        // other six are defaults.
        return ToneCurveModel().also {
            if (seen0 and 0x1 == 0)
                // Where a bit is set, !! throws NullPointerException if the decoded list came back
                // null.
                it.rgbCurvex = Bounds.zeroToMax else it.rgbCurvex = rgbcurvex!!
            if (seen0 and 0x2 == 0)
                it.rgbCurvey = Bounds.maxToZero else it.rgbCurvey = rgbcurvey!!
            if (seen0 and 0x4 == 0)
                it.redCurvex = Bounds.zeroToMax else it.redCurvex = redcurvex!!
            if (seen0 and 0x8 == 0)
                it.redCurvey = Bounds.maxToZero else it.redCurvey = redcurvey!!
            if (seen0 and 0x10 == 0)
                it.greenCurvex = Bounds.zeroToMax else it.greenCurvex = greencurvex!!
            if (seen0 and 0x20 == 0)
                it.greenCurvey = Bounds.maxToZero else it.greenCurvey = greencurvey!!
            if (seen0 and 0x40 == 0)
                it.blueCurvex = Bounds.zeroToMax else it.blueCurvex = bluecurvex!!
            if (seen0 and 0x80 == 0)
                it.blueCurvey = Bounds.maxToZero else it.blueCurvey = bluecurvey!!
        }
    }

    override fun typeParametersSerializers(): Array<a_2<*>> = c0_2.b
}
