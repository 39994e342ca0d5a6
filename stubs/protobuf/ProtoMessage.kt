// Stands in for kotlin-reflect's protobuf MessageLite under the name protobuf.ProtoMessage.
package protobuf

typealias ProtoMessage = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
