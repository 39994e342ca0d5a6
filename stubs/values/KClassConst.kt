// Stands in for kotlin-reflect's KClassValue under the name values.KClassConst (WatermarkPanel's
// annotation-argument visitor).
package values

typealias KClassConst = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
