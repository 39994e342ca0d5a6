// Stands in for kotlin-reflect's SpecialJvmAnnotations.SPECIAL_ANNOTATIONS under the name
// special.SpecialAnnotations.ANNOTATIONS (app.editor.ui.AnnotationLoader).
package special

import kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations
import kotlin.reflect.jvm.internal.impl.name.ClassId

object SpecialAnnotations {
    @JvmField
    val ANNOTATIONS: Set<ClassId> = SpecialJvmAnnotations.INSTANCE.getSPECIAL_ANNOTATIONS()
}
