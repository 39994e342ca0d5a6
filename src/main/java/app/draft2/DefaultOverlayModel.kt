/*
 * Describes a sticker overlay by id, sticker type and four observable transform values, each with
 * a constructor default. DefaultOverlayModelSerializer reads slot 1 of the companion's lazily
 * built table for the type element.
 */
package app.draft2

import app.model.Timing
import app.state.ObservableValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.StickerType

@Serializable(with = DefaultOverlayModelSerializer::class)
data class DefaultOverlayModel(
    override val uuid: String = "-1",
    override val type: StickerType = StickerType.NONE,
    override val size: ObservableValue<Pair<Int, Int>> = com.bumptech.glide.d_2.b(Pair(1, 1)),
    override val offset: ObservableValue<Pair<Int, Int>> = com.bumptech.glide.d_2.b(Pair(0, 0)),
    override val rotation: ObservableValue<Float> = com.bumptech.glide.d_2.b(0f),
    override val scale: ObservableValue<Float> = com.bumptech.glide.d_2.b(1f),
) : Timing {
    /**
     * Null slots mark elements whose serializer DefaultOverlayModelSerializer names directly.
     */
    companion object {
        // Serializers of the elements that need one created lazily; only "type" does
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { StickerType.serializer() },
            null,
            null,
            null,
            null
        )
    }
}
