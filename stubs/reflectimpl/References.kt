// Stands in for kotlin-reflect's declaration container and the callable references it makes for a
// descriptor (KFunctionImpl, KProperty0/1/2Impl and their mutable forms, internal to kotlin-reflect):
// each holds its container and descriptor, as WrapperHandler's descriptor visitor builds them.
package reflectimpl

interface ReflectContainer

open class FunctionRef(val container: ReflectContainer, val descriptor: Any?)
open class PropertyRef0(val container: ReflectContainer, val descriptor: Any?)
open class PropertyRef1(val container: ReflectContainer, val descriptor: Any?)
open class PropertyRef2(val container: ReflectContainer, val descriptor: Any?)
class MutablePropertyRef0(container: ReflectContainer, descriptor: Any?) : PropertyRef0(container, descriptor)
class MutablePropertyRef1(container: ReflectContainer, descriptor: Any?) : PropertyRef1(container, descriptor)
class MutablePropertyRef2(container: ReflectContainer, descriptor: Any?) : PropertyRef2(container, descriptor)
