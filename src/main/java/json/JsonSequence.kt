package json

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.serializer

/**
 * Decodes the channel lazily as a sequence of elements of typeInfo's type argument (the T of
 * Sequence<T>), with the converter's Json.
 */
fun decodeJsonSequence(content: ByteReadChannel, typeInfo: TypeInfo, json: Json): Sequence<Any?> {
    val elementType = typeInfo.kotlinType!!.arguments.single().type!!
    return json.decodeToSequence(content.toInputStream(), json.serializersModule.serializer(elementType))
}
