// Stands in for kotlin-reflect's KotlinType under the name WrapperHandler uses.
package types

typealias TypeEntry = kotlin.reflect.jvm.internal.impl.types.KotlinType
