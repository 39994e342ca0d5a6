// Stands in for the two lookups of kotlin-reflect's NotFoundClasses (R8 name Ya.B_2), which
// EditorContext kind 27 (its copy, over [owner]'s storage manager and module) memoizes: kind 0 the
// class of a request (Ya.z_2), kind 1 the package fragment of a name; each hands on to the library.
package Ya

import app.core2.EditorContext
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class B_2(private val owner: EditorContext, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val module = owner.cache as ModuleDescriptor
        if (kind == 1) return EmptyPackageFragmentDescriptor(module, key as FqName)
        val request = key as z_2
        return NotFoundClasses(owner.contentState as StorageManager, module).getClass(request.classId, request.typeParametersCount)
    }
}
