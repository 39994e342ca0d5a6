// Stands in for kotlin-reflect's DeserializedPackageFragment (R8 name Lb.d_2): z = its
// classDataFinder.
package Lb

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment

typealias d_2 = DeserializedPackageFragment

val DeserializedPackageFragment.z: ClassDataFinder get() = classDataFinder
