// Stands in for kotlin-reflect's ReflectAnnotationSource under the name runtime.AnnotationSource
// (app.editor.ui.AnnotationLoader).
package runtime

typealias AnnotationSource = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
