// Stands in for kotlin-reflect's annotation loader in the role WatermarkPanel's annotation visitor
// (visitEnd) gives it under the name filters.AnnotationFilter: isExcluded is the loader's own
// isImplicitRepeatableContainer.
package filters

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationLoaderAccess
import kotlin.reflect.jvm.internal.impl.name.ClassId

typealias AnnotationFilter = AbstractBinaryClassAnnotationLoader<*, *>

fun AnnotationFilter.isExcluded(classId: ClassId): Boolean =
    AnnotationLoaderAccess.isImplicitRepeatableContainer(this, classId)
