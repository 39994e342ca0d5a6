/*
 * Holds one shadow layer of an offset path: gradient colors, angle, opacity, radius, offsets,
 * scale, and color and blend type codes, each with a default. ShadowAPIModelSerializer omits
 * properties equal to these defaults on write and restores them on read through the bitmask
 * constructor. In that constructor, bit 1 shl i stands for the property at index i in declaration
 * order.
 */
package app.styletext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ShadowAPIModelSerializer::class)
data class ShadowAPIModel(
    val colors: List<Int> = emptyList(),
    val gradientAngle: Int = 0,
    val opacity: Int = 100,
    val radius: Int = 0,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val horizontalScale: Int = 100,
    val verticalScale: Int = 100,
    val colorType: Int = 0,
    val blendMode: Int = 0
) {

    // Fields whose bit is not set in seenFields were absent from the input and take their defaults.
    constructor(
        seenFields: Int,
        colors: List<Int>?,
        gradientAngle: Int,
        opacity: Int,
        radius: Int,
        offsetX: Int,
        offsetY: Int,
        horizontalScale: Int,
        verticalScale: Int,
        colorType: Int,
        blendMode: Int
    ) : this(
        colors = if ((seenFields and 1) == 0) emptyList() else colors!!,
        gradientAngle = if ((seenFields and 2) == 0) 0 else gradientAngle,
        opacity = if ((seenFields and 4) == 0) 100 else opacity,
        radius = if ((seenFields and 8) == 0) 0 else radius,
        offsetX = if ((seenFields and 16) == 0) 0 else offsetX,
        offsetY = if ((seenFields and 32) == 0) 0 else offsetY,
        horizontalScale = if ((seenFields and 64) == 0) 100 else horizontalScale,
        verticalScale = if ((seenFields and 128) == 0) 100 else verticalScale,
        colorType = if ((seenFields and 256) == 0) 0 else colorType,
        blendMode = if ((seenFields and 512) == 0) 0 else blendMode
    )

    /**
     * Only slot 0, for colors, is filled, and ShadowAPIModelSerializer reads it with !!. The array
     * size of 10 matches the descriptor's element count.
     */
    companion object {
        // Serializer of the colors list, created on first use; other slots stay null.
        val lazyChildSerializers = arrayOfNulls<Lazy<KSerializer<*>>>(10)
        init {
            lazyChildSerializers[0] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) }
        }
    }

}
