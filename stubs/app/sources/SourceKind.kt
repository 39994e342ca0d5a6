// Stands in for kotlin-reflect's SourceElement.NO_SOURCE under the name app.sources.SourceKind.DEFAULT, as
// WatermarkPanel's annotation visitor passes it when it loads a nested annotation (visitAnnotation).
package app.sources

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

object SourceKind {
    val DEFAULT: SourceElement = SourceElement.NO_SOURCE
}
