// Stands in for kotlin-reflect's ConstantValue under the name constants.ConstantValue, which the
// compiled-form code uses without a type argument.
package constants

typealias ConstantValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<*>
