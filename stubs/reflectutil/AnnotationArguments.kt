// Stands in for kotlin-reflect's ReflectClassStructure.processAnnotationArguments (private in the
// library) under the name reflectutil.AnnotationArguments.visit (app.editor.ui.AnnotationLoader):
// it is called on the library's own object.
package reflectutil

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

object AnnotationArguments {
    private val structure = Class.forName("kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectClassStructure")
    private val instance = structure.getField("INSTANCE").get(null)
    private val process = structure.getDeclaredMethod(
        "processAnnotationArguments",
        KotlinJvmBinaryClass.AnnotationArgumentVisitor::class.java,
        Annotation::class.java,
        Class::class.java
    ).apply { isAccessible = true }

    @JvmStatic
    fun visit(visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
        process.invoke(instance, visitor, annotation, annotationClass)
    }
}
