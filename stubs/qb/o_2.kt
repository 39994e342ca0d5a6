// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (R8 name qb.o_2) and its
// AnnotationArgumentVisitor's visitArray under R8's name L, as BackgroundPanel's nested annotation visitor hands it on.
package qb

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.Name

typealias o_2 = KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor

/** visitArray(name); the library's annotation visitors always give one. */
fun KotlinJvmBinaryClass.AnnotationArgumentVisitor.L(name: Name): o_2 = visitArray(name)!!
