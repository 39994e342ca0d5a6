// kotlin-reflect's annotation loader's memoized compute (its storage's lambda, loadAnnotationsAndInitializers),
// which R8 merged into Y0.v_2 as kind 19 over AnnotationLoader's kotlin-reflect half (variant 9: the module in
// detail, the not-found classes in primary, the class finder in host): handed on to the library's own loader.
package Y0

import app.editor.ui.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class v_2(val owner: AnnotationLoader, val kind: Int) : (KotlinJvmBinaryClass) -> Any? {
    private val loader by lazy {
        BinaryClassAnnotationAndConstantLoaderImpl(
            owner.detail as ModuleDescriptor,
            owner.primary as NotFoundClasses,
            LockBasedStorageManager.NO_LOCKS,
            owner.host as KotlinClassFinder
        )
    }

    // The library keeps the compute protected; its containers are what the loader's member lookups read.
    private val annotationsContainer = AbstractBinaryClassAnnotationAndConstantLoader::class.java
        .getDeclaredMethod("getAnnotationsContainer", KotlinJvmBinaryClass::class.java)
        .apply { isAccessible = true }

    override fun invoke(kotlinClass: KotlinJvmBinaryClass): Any? = annotationsContainer.invoke(loader, kotlinClass)
}
