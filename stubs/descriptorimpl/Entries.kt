// Stands in for kotlin-reflect's descriptor types under the names WrapperHandler's descriptor
// visitor uses (each the real interface).
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

typealias ClassEntry = ClassDescriptor
typealias ConstructorEntry = ConstructorDescriptor
typealias GetterEntry = PropertyGetterDescriptor
typealias ModuleEntry = ModuleDescriptor
typealias PackageFragmentEntry = PackageFragmentDescriptor
typealias PropertyEntry = PropertyDescriptor
typealias ReceiverEntry = ReceiverParameterDescriptor
typealias SetterEntry = PropertySetterDescriptor
typealias TypeAliasEntry = TypeAliasDescriptor
typealias TypeParameterEntry = TypeParameterDescriptor
typealias ValueParameterEntry = ValueParameterDescriptor
