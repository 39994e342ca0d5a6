// Stands in for kotlin-reflect's SourceElement (SharedStatement kind 1 is its ProtoContainer).
package tasks

typealias TaskHandle = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
