/*
 * Lets ObservableValue holders and Compose float states go through kotlinx.serialization by
 * writing only the value they hold. Each serializer reuses the inner value's descriptor, so the
 * encoded form is that of the bare value. Decoding wraps the decoded value in a new holder. The
 * objects below only choose which inner serializer to use.
 */
package serializers

import app.state.ObservableValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an ObservableValue as its current value and reads it back into a new ObservableValue. */
open class ObservableValueSerializer<T>(private val valueSerializer: KSerializer<T>) : KSerializer<ObservableValue<T>> {
    /**
     * Borrowing the inner descriptor gives the wrapper the bare value's shape; for example,
     * BooleanWrapperSerializer writes a plain true.
     */
    override val descriptor: SerialDescriptor
        get() = valueSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ObservableValue<T>) {
        // Only the holder's current value is read and written.
        encoder.encodeSerializableValue(valueSerializer, value.value)
    }

    /**
     * Each decode builds a new ObservableValue, so observers of the encoded holder are not
     * attached to it.
     */
    override fun deserialize(decoder: Decoder): ObservableValue<T> =
        ObservableValue(decoder.decodeSerializableValue(valueSerializer))
}

object BooleanWrapperSerializer : ObservableValueSerializer<Boolean>(Boolean.serializer())

object FloatWrapperSerializer : ObservableValueSerializer<Float>(Float.serializer())

object StringWrapperSerializer : ObservableValueSerializer<String>(String.serializer())

/**
 * The pair goes through PairSerializer as one structure with first and second, for example (3, 4).
 */
object IntPairWrapperSerializer : ObservableValueSerializer<Pair<Int, Int>>(PairSerializer(Int.serializer(), Int.serializer()))

/** Writes a Compose float state as its current value and reads it back into a new state. */
object FloatStateSerializer : KSerializer<androidx.compose.runtime.MutableFloatState> {
    override val descriptor: SerialDescriptor
        get() = Float.serializer().descriptor

    override fun serialize(encoder: Encoder, value: androidx.compose.runtime.MutableFloatState) {
        // floatValue is read once, when encoding runs.
        encoder.encodeFloat(value.floatValue)
    }

    /**
     * The new state starts at the decoded float.
     */
    override fun deserialize(decoder: Decoder): androidx.compose.runtime.MutableFloatState =
        androidx.compose.runtime.mutableFloatStateOf(decoder.decodeFloat())
}
