/*
 * Writes and reads RotateProcessModel as eight indexed properties in the order of the model's
 * constructor: rotate, uuid, featureTimelineType, startTime, endTime, rowIndex, data and
 * scopeModel. The init block builds descriptor from those names, and every other method hands that
 * descriptor to the encoder or decoder. serialize always writes uuid. It writes each other
 * property only when the value differs from the constructor default or output.o(descriptor)
 * returns true. deserialize reads indices until -1, sets a bit per index seen, and passes all
 * values to the model's seen-based constructor, which restores the defaults that were left out.
 */
package app.fenberen

import model.FeatureTimelineType
import model.ScopeType
import tc.C
import tc.D_2
import tc.L_2
import tc.Q_2
import tc.c0_2
import tc.e0_2
import tc.q0_2

object RotateProcessModelSerializer : D_2<RotateProcessModel> {

    /**
     * Example: rotate 0, startTime 100, everything else at its default, and output.o(descriptor)
     * false writes only index 1 (uuid) and index 3 (startTime). Reading that back gives seen = 2
     * or 8 = 10, and the constructor fills in the remaining defaults.
     */
    override fun serialize(encoder: sc.d_2, value: RotateProcessModel) {
        val output = encoder.a(descriptor)
        val rotate = value.rotate
        val uuid = value.uuid
        val data = value.data
        val level = value.featureTimelineType

        // Index 0 is skipped when rotate compares equal to 0f, the same default both model
        // constructors use.
        if (output.o(descriptor) || rotate.compareTo(0.0f) != 0) {
            (output as vc.A_2).u(descriptor, 0, rotate)
        }
        (output as vc.A_2).z(descriptor, 1, uuid)
        // The FeatureTimelineType serializer comes from the model's companion array, whose element
        // type is unknown, hence the unchecked cast.
        if (output.o(descriptor) || level != FeatureTimelineType.ROTATION) {
            @Suppress("UNCHECKED_CAST")
            (output as vc.A_2).y(descriptor, 2, RotateProcessModel.serializers[2]!!.value as pc.a_2<FeatureTimelineType>, level)
        }
        if (output.o(descriptor) || value.startTime != 0L) {
            (output as vc.A_2).x(descriptor, 3, value.startTime)
        }
        if (output.o(descriptor) || value.endTime != 0L) {
            (output as vc.A_2).x(descriptor, 4, value.endTime)
        }
        if (output.o(descriptor) || value.rowIndex != 0) {
            (output as vc.A_2).w(5, value.rowIndex, descriptor)
        }
        if (output.o(descriptor) || data != "") {
            (output as vc.A_2).z(descriptor, 6, data)
        }
        // The comparison uses equals against a fresh ProcessScopeModel(ScopeType.NONE, "-1"), the
        // value the constructors build as default.
        if (output.o(descriptor) || value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")) {
            (output as vc.A_2).y(descriptor, 7, ScopeModelSerializer, value.scopeModel)
        }
        // Every property write above falls between encoder.a(descriptor) and this call.
        output.c(descriptor)
    }

    /**
     * Entry i serves property index i, so this order must match the names added in init; index 2
     * reuses the companion's FeatureTimelineType serializer.
     */
    override fun childSerializers(): Array<pc.a_2<*>> {
        return arrayOf(
            C.a,
            q0_2.a,
            RotateProcessModel.serializers[2]!!.value,
            Q_2.a,
            Q_2.a,
            L_2.a,
            q0_2.a,
            ScopeModelSerializer
        )
    }

    /**
     * Locals for properties missing from the input keep their starting values, which the
     * constructor ignores because their bits in seen stay clear.
     */
    override fun deserialize(decoder: sc.c_2): RotateProcessModel {
        val columns = descriptor
        val cursor = decoder.a(columns)
        var cursorField = false
        var feature = 0f
        var identity: String? = null
        var feature2: FeatureTimelineType? = null
        var cursorField2 = 0L
        var cursorField3 = 0L
        var cursorField4 = 0
        var subscriptionId: String? = null
        var valueOld2: ProcessScopeModel? = null
        // One bit per property index that was read from the input
        var seen = 0
        while (!cursorField) {
            // The value from cursor.l picks the branch: -1 ends the loop, 0 to 7 fill one property
            // and set its bit, and anything else throws pc.n_2 with that index.
            val index = cursor.l(columns)
            when (index) {
                -1 -> cursorField = true
                0 -> {
                    feature = cursor.i(columns, 0)
                    seen = seen or 1
                }
                1 -> {
                    identity = cursor.h(columns, 1)
                    seen = seen or 2
                }
                2 -> {
                    val valueOld: Any? = feature2
                    // The earlier feature2, still null unless index 2 appeared before, is passed
                    // into cursor.d with the serializer, and the result is cast back to
                    // FeatureTimelineType?.
                    feature2 = cursor.d(columns, 2, RotateProcessModel.serializers[2]!!.value, valueOld) as FeatureTimelineType?
                    seen = seen or 4
                }
                3 -> {
                    cursorField2 = cursor.s(columns, 3)
                    seen = seen or 8
                }
                4 -> {
                    cursorField3 = cursor.s(columns, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    cursorField4 = cursor.n(columns, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    subscriptionId = cursor.h(columns, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // As with index 2, the previous scopeModel value is passed into cursor.d along
                    // with ScopeModelSerializer.
                    valueOld2 = cursor.d(columns, 7, ScopeModelSerializer, valueOld2) as ProcessScopeModel?
                    seen = seen or 0x80
                }
                else -> throw pc.n_2(index)
            }
        }
        cursor.c(columns)
        // A repeated simple index overwrites its local and sets a bit already set, so only its
        // last value arrives here; input without uuid leaves bit 2 clear and construction stops in
        // the uuid branch.
        return RotateProcessModel(seen, feature, identity, feature2, cursorField2, cursorField3, cursorField4, subscriptionId, valueOld2)
    }

    override val descriptor: rc.g_2

    override fun typeParametersSerializers(): Array<pc.a_2<*>> {
        return c0_2.b
    }

    init {
        // Names are added in index order, 0 to 7, matching the count of 8, so each position must
        // agree with serialize, deserialize, childSerializers and the seen bits. uuid is the only
        // name given false, matching the one property without a constructor default.
        val columns = e0_2("RotateProcessModel", this, 8)
        columns.k("rotate", true)
        columns.k("uuid", false)
        columns.k("featureTimelineType", true)
        columns.k("startTime", true)
        columns.k("endTime", true)
        columns.k("rowIndex", true)
        columns.k("data", true)
        columns.k("scopeModel", true)
        descriptor = columns
    }
}
