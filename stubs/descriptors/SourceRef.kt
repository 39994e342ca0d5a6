// Stands in for kotlin-reflect's SourceElement under the name descriptors.SourceRef (WatermarkPanel's
// annotation-argument visitor).
package descriptors

typealias SourceRef = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
