// Stands in for kotlin-reflect's ProtoContainer.Class (R8 name Kb.s_2: d its source, h its kind, i
// isInner).
package Kb

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

typealias s_2 = ProtoContainer.Class

val ProtoContainer.Class.h: ProtoBuf.Class.Kind?
    get() = kind

val ProtoContainer.Class.i: Boolean
    get() = isInner
