// Stands in for kotlin-reflect's ClassId (R8 name xb.b_2): g = its package's FqName.
package xb

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

typealias b_2 = ClassId

fun ClassId.g(): FqName = packageFqName
