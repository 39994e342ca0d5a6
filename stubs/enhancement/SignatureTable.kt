// Stands in for kotlin-reflect's SignatureEnhancementBuilder under the name PaywallScreen uses.
package enhancement

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo

/** The enhanced signatures, by "Class.name(descriptor)". */
class SignatureTable {
    val signatures = LinkedHashMap<String, PredefinedFunctionEnhancementInfo>()
}
