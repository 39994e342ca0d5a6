// Stands in for the shrunk, kind-switched ActivityResultContracts class androidx.fragment.app.e0_2.
// Each kind hands on to one real androidx.activity contract; kind 5 (MainActivity's launcher) is
// ActivityResultContracts.StartActivityForResult, kind 4 (WatermarkPanel's permission request)
// ActivityResultContracts.RequestPermission, kinds 1 and 2 (MediaHelper's system picker, launched with
// its MIME types) OpenDocument and OpenMultipleDocuments.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class e0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        5 -> ActivityResultContracts.StartActivityForResult()
        4 -> ActivityResultContracts.RequestPermission()
        1 -> ActivityResultContracts.OpenDocument()
        2 -> ActivityResultContracts.OpenMultipleDocuments()
        else -> throw IllegalArgumentException("e0_2: contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
