// Stands in for kotlin-reflect's ProtoBuf messages under R8's names (sb.*): l_2 Constructor, y_2
// Function, G_2 Property, Z ValueParameter, W_2 TypeParameter, g_2 Annotation, i_2 Class.Kind. The
// field R8 calls t is the message's presence bits, of which the callers test the receiver-type bits.
package sb

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

typealias l_2 = ProtoBuf.Constructor
typealias y_2 = ProtoBuf.Function
typealias G_2 = ProtoBuf.Property
typealias Z = ProtoBuf.ValueParameter
typealias W_2 = ProtoBuf.TypeParameter
typealias g_2 = ProtoBuf.Annotation
typealias i_2 = ProtoBuf.Class.Kind

/** The receiver-type presence bits (0x20 receiverType, 0x40 receiverTypeId). */
val ProtoBuf.Function.t: Int
    get() = (if (hasReceiverType()) 0x20 else 0) or (if (hasReceiverTypeId()) 0x40 else 0)

/** The receiver-type presence bits (0x20 receiverType, 0x40 receiverTypeId). */
val ProtoBuf.Property.t: Int
    get() = (if (hasReceiverType()) 0x20 else 0) or (if (hasReceiverTypeId()) 0x40 else 0)
