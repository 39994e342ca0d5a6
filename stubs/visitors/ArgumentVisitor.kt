// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under the name
// visitors.ArgumentVisitor and R8's member names (D visit, u visitEnum, w visitClassLiteral; visitEnd
// kept; visitAnnotation is resolve.Resolver's invoke), as WatermarkPanel's merged visitor implements it.
package visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

interface ArgumentVisitor {
    fun D(name: Name?, value: Any?)

    fun u(name: Name, classId: ClassId, entryName: Name)

    fun w(name: Name, classLiteral: ClassLiteralValue)

    fun visitEnd()
}
