// Stands in for kotlin-reflect's NameResolver (R8 name ub.e_2); same members.
package ub

typealias e_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
