// Stands in for kotlin-reflect's KClassValue under the name values.KClassConst (WatermarkPanel's
// annotation-argument visitor).
package values

typealias KClassConst = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue

/** KClassValue's NormalClass under the name values.ClassRef; its literal is the class literal value. */
typealias ClassRef = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.NormalClass

val ClassRef.literal: kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
    get() = value

/** The class id of a class literal, under the name the visitor reads it by. */
val kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue.typeId: kotlin.reflect.jvm.internal.impl.name.ClassId
    get() = classId
