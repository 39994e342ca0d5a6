/*
 * Maps an integer index to a value built anew on every invoke. Depending on the index, that value
 * is a list serializer for one of several element types, a simple enum serializer with a fixed
 * serial name, a parsed Java version, the current time, or a thrown error. The index is fixed at
 * construction and the result is typed Any, so the caller must know which index it holds and cast
 * the result. The Suppress lets the file call the internal createSimpleEnumSerializer and the
 * internal Int and String serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import app.model.serializers.TransitionModelSerializer
import app.ui4.ScreenHolder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import model.ColorSelectionType
import model.FeatureTimelineType
import model.OverlayType
import effects.EffectsType

class SerializerProvider(val index: Int) : () -> Any {

    /**
     * The holder is not read; every instance made this way has index 27.
     */
    constructor(holder: ScreenHolder) : this(27)

    override fun invoke(): Any {
        return when (index) {
            0 -> ListSerializer(ShadowAPIModel.serializer())
            1 -> ListSerializer(StringSerializer)
            2 -> ListSerializer(StringSerializer)
            3 -> ListSerializer(StringSerializer)
            4 -> ListSerializer(IntSerializer)
            5 -> ListSerializer(TextColorAPIModel.serializer())
            6 -> ListSerializer(AssetRepository.serializer())
            7 -> ListSerializer(ShadowAPIModel.serializer())
            8 -> ListSerializer(OffsetPathAPIModel.serializer())
            9 -> ListSerializer(ShadowAPIModel.serializer())
            10 -> {
                // Splits "java.version" into the version and its build number, if it has one.
                val property: String = System.getProperty("java.version")
                try {
                    // For example, "1.8.0_292" splits into two parts and gives build 292. "17.0.2"
                    // stays one part and goes to the else branch with -1. "11.0.2-ea" splits in
                    // two, but toInt throws, so the catch returns da.a_2.c.
                    val list = property.split('-', '_')
                    if (list.size == 2) {
                        da.a_2(list[0], list[1].toInt())
                    } else {
                        da.a_2(property, -1)
                    }
                } catch (e: Throwable) {
                    da.a_2.c
                }
            }

            11 -> ListSerializer(TransitionModelSerializer)
            12 -> {
                // Index 12 never returns a value: after this call with the message, it throws
                // O2.c_2(0).
                f0.s_2.d("Unexpected call to default provider")
                throw O2.c_2(0)
            }

            13 -> ListSerializer(StringSerializer)
            // Indices 14 to 17, 20, 21, 24 and 26 all yield a FeatureTimelineType serializer, and
            // 18, 23 and 25 yield an OverlayType one. Formats see the serial name string, not the
            // enum's Kotlin package, and constants are encoded by name.
            14 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            15 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            16 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            17 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            18 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.OverlayType",
                OverlayType.values()
            )

            19 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.effects.EffectsType",
                EffectsType.values()
            )

            20 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            21 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            22 -> ListSerializer(tc.Q_2.a)
            23 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.OverlayType",
                OverlayType.values()
            )

            24 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            25 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.OverlayType",
                OverlayType.values()
            )

            26 -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.FeatureTimelineType",
                FeatureTimelineType.values()
            )

            27 -> kc.j.a(100)
            // Returns the wall-clock time in milliseconds as a Long, read at each invoke rather
            // than at construction. Any index not listed, including negatives, falls through to
            // the ColorSelectionType serializer.
            28 -> System.currentTimeMillis()
            else -> createSimpleEnumSerializer(
                "com.draranor.editor.data.enums.ColorSelectionType",
                ColorSelectionType.values()
            )
        }
    }
}
