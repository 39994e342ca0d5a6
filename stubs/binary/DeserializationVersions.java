// Stands in for kotlin-reflect's DeserializedDescriptorResolver.KOTLIN_1_3_RC_METADATA_VERSION (the
// first metadata version whose properties carry the field flag) under the name
// binary.DeserializationVersions.FIELD_FLAG_VERSION (app.editor.ui.AnnotationLoader); Java reaches
// the library's module-internal getter.
package binary;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

public final class DeserializationVersions {
    private DeserializationVersions() {
    }

    public static final MetadataVersion FIELD_FLAG_VERSION =
            DeserializedDescriptorResolver.Companion.getKOTLIN_1_3_RC_METADATA_VERSION$org_jetbrains_kotlin_descriptors_jvm();
}
