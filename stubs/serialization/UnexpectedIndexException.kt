@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for kotlinx.serialization.UnknownFieldException (thrown by a generated serializer for an
// element index it does not know), under the name the shrunk code uses.
package serialization

typealias UnexpectedIndexException = kotlinx.serialization.UnknownFieldException
