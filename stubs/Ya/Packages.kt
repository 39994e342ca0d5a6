// Stands in for kotlin-reflect's PackageFragmentProvider (R8 name Ya.F_2) and
// PackageFragmentDescriptor (Ya.C); Ya.v_2 is its PackageFragmentProviderKt.
package Ya

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider

typealias F_2 = PackageFragmentProvider

typealias C = PackageFragmentDescriptor
