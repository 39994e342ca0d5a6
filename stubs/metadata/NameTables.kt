// Stands in for kotlin-reflect's metadata name tables (ProtoBuf.StringTable, QualifiedNameTable and
// its QualifiedName) under the names MediaPickerComponent's copy of NameResolverImpl uses (kind 7);
// strings, names and parentName are in stubs/app/media/picker/PickerLibraryMembers.kt.
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

typealias StringTable = ProtoBuf.StringTable
typealias QualifiedNameTable = ProtoBuf.QualifiedNameTable
typealias QualifiedName = ProtoBuf.QualifiedNameTable.QualifiedName
