// Stands in for kotlin-reflect's FqName (the debug name SharedStatement kind 1, a ProtoContainer, prints).
package meta

typealias Label = kotlin.reflect.jvm.internal.impl.name.FqName
