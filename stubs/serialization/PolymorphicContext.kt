@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for kotlinx.serialization.PolymorphicSerializer's (baseClass, classAnnotations) constructor under the
// name serialization.PolymorphicContext (the plugin's lazy serializer of an abstract @Serializable class).
package serialization

import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

fun <T : Any> PolymorphicContext(baseClass: KClass<T>, classAnnotations: Array<Annotation>): PolymorphicSerializer<T> =
    PolymorphicSerializer(baseClass, classAnnotations)
