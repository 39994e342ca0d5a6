// Stands in for kotlin-reflect's TypeAliasDescriptor (R8 name Mb.u_2): what EditorContext.isSameOrChildOf
// compares up its parent chain (its copy of TypeAliasExpansion.isRecursion).
package Mb

typealias u_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
