// Stands in for kotlin-reflect's protobuf runtime under R8's names: yb.a_2 MessageLite, yb.k
// GeneratedMessageLite.ExtendableMessage.
package yb

typealias a_2 = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
typealias k = kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<*>
