// Stands in for kotlin-reflect's MetadataVersion.INSTANCE under the name PaywallScreen uses.
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

object MetadataVersions {
    val current: MetadataVersion get() = MetadataVersion.INSTANCE
}
