// kotlinx-serialization's PolymorphicSerializer.baseClass under the name TaskDispatcher kind 20 reads it by (an extension in its package).
package app.render

import kotlinx.serialization.PolymorphicSerializer

val PolymorphicSerializer<*>.serializersModule get() = baseClass
