// Stands in for kotlin-reflect's annotation-and-constant loader (R8 name A7.r_2) as WatermarkPanel's
// annotation-argument visitor reaches it: w is its createConstant(name, value), the constant
// ConstantValueFactory makes of the value in the loader's module, or the error value for an
// unsupported argument (AbstractAnnotationArgumentVisitor's).
package A7

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class r_2(@JvmField val module: ModuleDescriptor) {
    companion object {
        @JvmStatic
        fun w(loader: r_2, name: Name?, value: Any?): ConstantValue<*> =
            Cb.h_2.b(loader.module, value) ?: Cb.j("Unsupported annotation argument: $name")
    }
}
