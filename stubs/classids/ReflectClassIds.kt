// Stands in for kotlin-reflect's ReflectClassUtilKt.getClassId under the name
// classids.ReflectClassIds (app.editor.ui.AnnotationLoader).
package classids

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ReflectClassIds {
    @JvmStatic
    fun classId(klass: Class<*>): ClassId = ReflectClassUtilKt.getClassId(klass)
}
