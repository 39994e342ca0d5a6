// Stands in for kotlin-reflect's JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION under the
// name jvmannotations.JvmAnnotationIds.CONTAINER (app.editor.ui.AnnotationLoader).
package jvmannotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.name.ClassId

object JvmAnnotationIds {
    @JvmField
    val CONTAINER: ClassId = JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()
}
