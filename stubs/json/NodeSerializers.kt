// Stands in for kotlinx.serialization.json's JsonElement serializers (JsonPrimitive, JsonNull, JsonLiteral, JsonObject,
// JsonArray; internal there) under the names LazyInitializer uses, for their descriptors: JsonElement's elements 0 to 4.
package json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

private fun node(index: Int): SerialDescriptor = JsonElement.serializer().descriptor.getElementDescriptor(index)

object PrimitiveNodeSerializer { val descriptor: SerialDescriptor get() = node(0) }

object NullNodeSerializer { val descriptor: SerialDescriptor get() = node(1) }

object LiteralNodeSerializer { val descriptor: SerialDescriptor get() = node(2) }

object ObjectNodeSerializer { val descriptor: SerialDescriptor get() = node(3) }

object ArrayNodeSerializer { val descriptor: SerialDescriptor get() = node(4) }
