// Stands in for kotlin-reflect's KotlinReflectionInternalError under the name WrapperHandler uses.
package reflecterrors

typealias ReflectionError = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
