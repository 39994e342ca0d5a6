package app.editor.overlay

import app.roots.ComposeRootHolder
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import names.EntryName
import resolve.Resolver
import visitors.ArgumentVisitor

/**
 * kotlin-reflect's visitor of a nested annotation argument (what its annotation visitor's
 * visitAnnotation gives back), under the name EditorViewModel that WatermarkPanel's resolver builds
 * it by: every visit goes on to the nested annotation's own visitor, and at its end the loaded
 * annotation is stored in the outer visitor's arguments under its name, as the library's does.
 */
fun EditorViewModel(visitor: WatermarkPanel, outer: WatermarkPanel, name: EntryName, result: ArrayList<Any?>): ComposeRootHolder =
    object : ArgumentVisitor by visitor, Resolver by visitor, ComposeRootHolder {
        override fun visitEnd() {
            visitor.visitEnd()
            @Suppress("UNCHECKED_CAST")
            (outer.arguments as HashMap<Any?, Any?>)[name] = AnnotationValue(result.single() as AnnotationDescriptor)
        }
    }
