// Stands in for kotlin-reflect's ErrorFunctionDescriptor, whose copy builder WrapperHandler merges.
package functionstubs

typealias FunctionStub = kotlin.reflect.jvm.internal.impl.types.error.ErrorFunctionDescriptor
