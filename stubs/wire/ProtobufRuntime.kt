// Stands in for the protobuf-lite runtime (kotlin-reflect's copy: GeneratedMessageLite's
// ExtendableMessage, the FieldDescriptorLite of its extensions, WireFormat.FieldType, MessageLite, FieldSet) under the
// names MediaPickerComponent's copy of ExtendableMessage.ExtensionWriter uses (kind 13);
// ExtendableMessage.extensions and the descriptor's type/repeated are in
// stubs/app/media/picker/PickerLibraryMembers.kt.
package wire

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat

typealias ExtendableMessage = GeneratedMessageLite.ExtendableMessage<*>
/** FieldSet.FieldDescriptorLite (package-private in the runtime): by its public face, Comparable */
typealias FieldDescriptor = Comparable<*>
typealias FieldType = WireFormat.FieldType
typealias Message = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

/** The message's FieldSet (package-private in the runtime): its field map and writeElementNoTag */
class FieldSet(val real: Any) {
    val fields: Map<*, *>
        get() = real.javaClass.getDeclaredField("fields").apply { isAccessible = true }.get(real) as Map<*, *>

    companion object {
        fun writeElement(output: CodedOutputStream, type: WireFormat.FieldType, value: Any?) {
            Class.forName("kotlin.reflect.jvm.internal.impl.protobuf.FieldSet")
                .getDeclaredMethod("writeElementNoTag", CodedOutputStream::class.java, WireFormat.FieldType::class.java, Any::class.java)
                .apply { isAccessible = true }.invoke(null, output, type, value)
        }
    }
}
