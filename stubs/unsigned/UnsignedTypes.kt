// Stands in for kotlin-reflect's UnsignedTypes under the name unsigned.UnsignedTypes
// (app.editor.ui.AnnotationLoader): isUnsigned is isUnsignedType.
package unsigned

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object UnsignedTypes {
    @JvmStatic
    fun isUnsigned(type: KotlinType): Boolean = kotlin.reflect.jvm.internal.impl.builtins.UnsignedTypes.isUnsignedType(type)
}
