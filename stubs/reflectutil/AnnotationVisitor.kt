// Stands in for kotlin-reflect's annotation-argument visitor (the object that
// BinaryClassAnnotationAndConstantLoaderImpl.loadAnnotation builds; R8 merged it into
// app.editor.overlay.WatermarkPanel), built by app.editor.ui.AnnotationLoader as
// WatermarkPanel(loader, descriptor, classId, result, source): it hands on to the library's own.
package reflectutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class AnnotationVisitor(
    loader: Any,
    descriptor: ClassDescriptor,
    classId: ClassId,
    result: List<Any?>,
    source: SourceElement
) : KotlinJvmBinaryClass.AnnotationArgumentVisitor by visitorFor(loader, descriptor, classId, result, source)

private fun visitorFor(
    loader: Any,
    descriptor: ClassDescriptor,
    classId: ClassId,
    result: List<Any?>,
    source: SourceElement
): KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    val storage = LockBasedStorageManager.NO_LOCKS
    val module = DescriptorUtilsKt.getModule(descriptor)
    /**
     * Unlike the library, where the visitor belongs to the module's shared loader, each visitor
     * here gets its own loader, built with unlocked storage and a fresh NotFoundClasses.
     */
    val impl = BinaryClassAnnotationAndConstantLoaderImpl(
        module, NotFoundClasses(storage, module), storage, ReflectKotlinClassFinder(loader.javaClass.classLoader)
    )
    val visitor = Class.forName(BinaryClassAnnotationAndConstantLoaderImpl::class.java.name + "\$loadAnnotation\$1")
        .declaredConstructors.single().apply { isAccessible = true }
    return visitor.newInstance(impl, descriptor, classId, result, source) as KotlinJvmBinaryClass.AnnotationArgumentVisitor
}
