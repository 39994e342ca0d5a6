// Stands in for kotlin-reflect's binary class and source element under the names the merged
// app.editor.ui.AnnotationLoader gives them (reflection.KotlinClass = KotlinJvmBinaryClass,
// reflection.ReflectSource = SourceElement), and for the members it calls by other names than the
// library's: each extension hands on to the library member named in its comment.
package reflection

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

typealias KotlinClass = KotlinJvmBinaryClass

typealias ReflectSource = SourceElement

/** ReflectKotlinClass.klass (the classes kotlin-reflect finds at run time are ReflectKotlinClass) */
val KotlinJvmBinaryClass.klass: Class<*>
    get() = (this as ReflectKotlinClass).klass

/** classHeader */
val KotlinJvmBinaryClass.header: KotlinClassHeader
    get() = classHeader

/** createNestedClassId(name) */
fun ClassId.nested(name: Name): ClassId = createNestedClassId(name)

/** outerClassId */
fun ClassId.outerClassId(): ClassId? = outerClassId

/** shortClassName */
fun ClassId.shortName(): Name = shortClassName

/** asSingleFqName() */
fun ClassId.fqName(): FqName = asSingleFqName()

/** internalName */
fun JvmClassName.internalName(): String = internalName

/** classId */
fun JvmPackagePartSource.classId(): ClassId = classId

/** knownJvmBinaryClass */
val JvmPackagePartSource.knownClass: KotlinJvmBinaryClass?
    get() = knownJvmBinaryClass

/** name (the string table index of the entry's name) */
val ProtoBuf.EnumEntry.nameIndex: Int
    get() = name

/** The patch number (the library keeps it private; toArray() holds major, minor, patch) */
val kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion.patch: Int
    get() = toArray().getOrElse(2) { 0 }
