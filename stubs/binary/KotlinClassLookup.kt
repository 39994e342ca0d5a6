// Stands in for kotlin-reflect's KotlinClassFinder.findKotlinClass (top level in KotlinClassFinderKt)
// under the name binary.KotlinClassLookup (app.editor.ui.AnnotationLoader).
package binary

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId

object KotlinClassLookup {
    @JvmStatic
    fun find(finder: KotlinClassFinder, classId: ClassId, metadataVersion: MetadataVersion): KotlinJvmBinaryClass? =
        KotlinClassFinderKt.findKotlinClass(finder, classId, metadataVersion)
}
