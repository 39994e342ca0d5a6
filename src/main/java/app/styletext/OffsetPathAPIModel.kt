/*
 * Holds one offset-path style layer: fill colors, gradient angle, opacity, geometry, scaling,
 * cycling colors, texture, color and blend type codes, and a list of shadow layers, each with a
 * default. OffsetPathAPIModelSerializer writes a property only when it differs from its default.
 * On read, it restores missing properties through the bitmask constructor, so the defaults here
 * and the literals in the serializer must stay equal. The order in which properties are declared
 * fixes each element index i, and the mask bit 1 shl i that the serializer sets and the
 * constructor tests.
 */
package app.styletext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = OffsetPathAPIModelSerializer::class)
data class OffsetPathAPIModel(
    val colors: List<Int> = emptyList(),
    val gradientAngle: Int = 0,
    val opacity: Int = 100,
    val width: Int = 0,
    val radius: Int = 0,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val horizontalScale: Int = 100,
    val verticalScale: Int = 100,
    val cycleColors: List<Int> = emptyList(),
    val cycleColorsOpacity: List<Int> = emptyList(),
    val texture: String = "",
    val colorType: Int = 0,
    val blendMode: Int = 0,
    val shadows: List<ShadowAPIModel> = emptyList()
) {
    // Fields whose bit is not set in seenFields were absent from the input and take their defaults.
    constructor(
        seenFields: Int,
        colors: List<Int>?,
        gradientAngle: Int,
        opacity: Int,
        width: Int,
        radius: Int,
        offsetX: Int,
        offsetY: Int,
        horizontalScale: Int,
        verticalScale: Int,
        cycleColors: List<Int>?,
        cycleColorsOpacity: List<Int>?,
        texture: String?,
        colorType: Int,
        blendMode: Int,
        shadows: List<ShadowAPIModel>?
    ) : this(
        colors = if ((seenFields and 1) == 0) emptyList() else colors!!,
        gradientAngle = if ((seenFields and 2) == 0) 0 else gradientAngle,
        opacity = if ((seenFields and 4) == 0) 100 else opacity,
        width = if ((seenFields and 8) == 0) 0 else width,
        radius = if ((seenFields and 16) == 0) 0 else radius,
        offsetX = if ((seenFields and 32) == 0) 0 else offsetX,
        offsetY = if ((seenFields and 64) == 0) 0 else offsetY,
        horizontalScale = if ((seenFields and 128) == 0) 100 else horizontalScale,
        verticalScale = if ((seenFields and 256) == 0) 100 else verticalScale,
        cycleColors = if ((seenFields and 512) == 0) emptyList() else cycleColors!!,
        cycleColorsOpacity = if ((seenFields and 1024) == 0) emptyList() else cycleColorsOpacity!!,
        texture = if ((seenFields and 2048) == 0) "" else texture!!,
        colorType = if ((seenFields and 4096) == 0) 0 else colorType,
        blendMode = if ((seenFields and 8192) == 0) 0 else blendMode,
        shadows = if ((seenFields and 16384) == 0) emptyList() else shadows!!
    )

    /**
     * Indices match the element indices of OffsetPathAPIModelSerializer.descriptor, and slots 0,
     * 9, 10 and 14 hold the four list properties. childSerializers, deserialize and serialize
     * unwrap these slots with !!, so a list property added without a slot here fails with
     * NullPointerException.
     */
    companion object {
        // Serializers of the list properties, created on first use; other slots stay null.
        val lazyChildSerializers = arrayOfNulls<Lazy<KSerializer<*>>>(15)
        // PUBLICATION lets concurrent first reads each build a ListSerializer, but every reader
        // then sees the single instance that was stored.
        init {
            lazyChildSerializers[0] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) }
            lazyChildSerializers[9] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) }
            lazyChildSerializers[10] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) }
            lazyChildSerializers[14] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ShadowAPIModelSerializer) }
        }
    }
}
