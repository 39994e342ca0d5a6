// Stands in for kotlin-reflect's TypeTable, which R8 placed under the name androidx.lifecycle.H_2
// (app.editor.ui.AnnotationLoader).
package androidx.lifecycle

typealias H_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
