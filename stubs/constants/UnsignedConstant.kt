// Stands in for kotlin-reflect's unsigned constant values under the one name
// constants.UnsignedConstant (app.editor.ui.AnnotationLoader): UByteValue, UShortValue, UIntValue and
// ULongValue, picked by the value's type.
package constants

import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue

fun UnsignedConstant(value: Byte) = UByteValue(value)

fun UnsignedConstant(value: Short) = UShortValue(value)

fun UnsignedConstant(value: Int) = UIntValue(value)

fun UnsignedConstant(value: Long) = ULongValue(value)
