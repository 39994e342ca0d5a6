// Stands in for kotlin-reflect's signature-enhancement builders (FunctionEnhancementBuilder keeps its parts private) under the names PaywallScreen uses.
package signatures

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo

/** A function's enhancement: its return type's and parameters' qualifiers. */
fun FunctionEnhancement(returnInfo: TypeEnhancementInfo?, parameters: List<TypeEnhancementInfo?>) =
    PredefinedFunctionEnhancementInfo(returnInfo, parameters, null, null)

/** One function's parameter and return types (JVM names) with their qualifiers, as its block fills them. */
class FunctionBuilder(val owner: Any, val functionName: String) {
    val parameters = ArrayList<Pair<String, TypeEnhancementInfo?>>()
    var returnType: Pair<String, TypeEnhancementInfo?> = Pair("V", null)
}
