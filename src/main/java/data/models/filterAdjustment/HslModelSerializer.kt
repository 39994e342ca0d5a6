/*
 * Writes and reads an HslModel as two elements, the band list at index 0 and hslColorIndex at
 * index 1. Any element not read is filled with the same default the HslModel constructor uses.
 * serialize skips an element equal to its default unless output.o(descriptor) is true, and
 * deserialize restores that default, so a model round-trips either way.
 */
package data.models.filterAdjustment

import pc.a_2
import pc.n_2
import rc.g_2
import sc.c_2
import sc.d_2
import tc.D_2
import tc.L_2
import tc.c0_2
import tc.e0_2
import vc.A_2

object HslModelSerializer : D_2<HslModel> {
    override val descriptor: g_2 = e0_2("com.draranor.editor.data.models.filterAdjustment.HslModel", this, 2).apply {
        // index0 omitted if value is the default one.
        this.k("hsl", true)
        // index1 omitted if value is the default one.
        this.k("hslColorIndex", true)
    }

    override fun childSerializers(): Array<a_2<*>> = arrayOf<a_2<*>>(HslModel.serializers[0]!!.value, L_2.a)

    override fun serialize(encoder: d_2, value: HslModel) {
        val output = encoder.a(descriptor)
        if (output.o(descriptor) || value.hsl != listOf(HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor())) {
            (output as A_2).y(descriptor, 0, HslModel.serializers[0]!!.value, value.hsl)
        }
        if (output.o(descriptor) || value.hslColorIndex != 0) {
            (output as A_2).w(1, value.hslColorIndex, descriptor)
        }
        output.c(descriptor)
    }

    override fun deserialize(decoder: c_2): HslModel {
        val input = decoder.a(descriptor)
        var hsl: List<HslColor>? = null
        var seen0 = 0
        var hslcolorindex: Int = 0
        loop@ while (true) {
            when (val index = input.l(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // seen0 records which elements appeared, 0x1 for the list and 0x2 for the
                    // index; an index other than -1, 0 or 1 throws n_2 with that index.
                    seen0 = seen0 or 0x1.toInt()
                    hsl = input.d(descriptor, 0, HslModel.serializers[0]!!.value, hsl) as List<HslColor>?
                }
                1 -> {
                    seen0 = seen0 or 0x2.toInt()
                    hslcolorindex = input.n(descriptor, 1)
                }
                else -> throw n_2(index)
            }
        }
        input.c(descriptor)
        return HslModel().also {
            // Example: input holding only index 1 with value 3 leaves seen0 at 0x2, which gives
            // the default eight bands and hslColorIndex 3.
            if (seen0 and 0x1 == 0)
                it.hsl = listOf(HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor(), HslColor()) else it.hsl = hsl!!
            if (seen0 and 0x2 == 0)
                it.hslColorIndex = 0 else it.hslColorIndex = hslcolorindex
        }
    }

    override fun typeParametersSerializers(): Array<a_2<*>> = c0_2.b
}
