package data.models.filterAdjustment

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import serializers.FloatStateSerializer

/**
 * One colour band of an HSL adjustment: its hue, saturation and luminance shifts, each held in
 * state the sliders observe. A fresh band shifts nothing.
 */
@Serializable
data class HslColor(
    @Serializable(with = FloatStateSerializer::class)
    val hue: MutableFloatState = mutableFloatStateOf(0f),
    @Serializable(with = FloatStateSerializer::class)
    val saturation: MutableFloatState = mutableFloatStateOf(0f),
    @Serializable(with = FloatStateSerializer::class)
    val luminance: MutableFloatState = mutableFloatStateOf(0f),
) {
    /** luminance under the name the HSL panel and the player sync read it by. */
    val lightness: MutableFloatState
        get() = luminance
}

// The bands of an HslModel, in order
val HslColorSerializer: KSerializer<List<HslColor>> = ListSerializer(HslColor.serializer())

// The element serializer of HslModel's band list, as LazyInitializer (id 14) names it
val AdjustmentSerializer: KSerializer<HslColor> get() = HslColor.serializer()
