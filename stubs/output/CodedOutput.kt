// Stands in for the protobuf-lite runtime's CodedOutputStream (kotlin-reflect's copy) under the name output.CodedOutput.
package output

typealias CodedOutput = kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
