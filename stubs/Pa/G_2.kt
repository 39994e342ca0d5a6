// Stands in for androidx.activity.compose's ActivityResultRegistryKt (R8 name Pa.G_2): Q(contract,
// onResult, composer) is rememberLauncherForActivityResult(contract, onResult); b(name) is ktor's KtorSimpleLogger(name),
// which R8 merged into the same class (LambdaFactory 15).
package Pa

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import f0.compose
import f0.r_2

object G_2 {
    @JvmStatic
    fun b(name: String) = io.ktor.util.logging.KtorSimpleLogger(name)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Q(contract: ActivityResultContract<Any?, Any?>, onResult: Any?, composer: r_2): ManagedActivityResultLauncher<Any?, Any?> {
        var launcher: ManagedActivityResultLauncher<Any?, Any?>? = null
        composer.compose(0) { launcher = rememberLauncherForActivityResult(contract, onResult as (Any?) -> Unit) }
        return launcher!!
    }
}
