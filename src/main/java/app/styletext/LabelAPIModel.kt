package app.styletext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/*
* LabelAPIModel represents the API model for the label and its
* components
* */
@Serializable(with = LabelAPIModelSerializer::class)
data class LabelAPIModel(
    @SerialName("colors")
    val colors: List<String> = emptyList(),

    @SerialName("gradient_angle")
    val gradientAngle: Int = 0,

    @SerialName("corner_radius")
    val cornerRadius: Int = 0,

    @SerialName("opacity")
    val opacity: Int = 100,

    @SerialName("texture")
    val texture: String = "",

    @SerialName("color_type")
    val colorType: Int = 0,
) {
    // Used by the serializer: every element whose bit is clear in seen takes its default.
    constructor(
        seen: Int,
        colors: List<String>?,
        gradientAngle: Int,
        cornerRadius: Int,
        opacity: Int,
        texture: String?,
        colorType: Int,
    ) : this(
        if ((seen and 1) == 0) emptyList() else colors!!,
        if ((seen and 2) == 0) 0 else gradientAngle,
        if ((seen and 4) == 0) 0 else cornerRadius,
        if ((seen and 8) == 0) 100 else opacity,
        if ((seen and 0x10) == 0) "" else texture!!,
        if ((seen and 0x20) == 0) 0 else colorType,
    )

    /**
     * The list serializer is built on first use. PUBLICATION mode allows concurrent first calls to
     * each build one, but every caller then sees the single published instance.
     */
    companion object {
        // Serializers of the elements by index, created lazily; null where a built-in one is used.
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            null,
            null,
        )
    }
}
