// Shrunk names of androidx.activity's ActivityResultCallback (b_2, its onActivityResult as j) and
// ActivityResult (a_2: r = resultCode, s = data).
package f

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

interface b_2 : ActivityResultCallback<Any?> {
    fun j(result: Any?)

    override fun onActivityResult(result: Any?) = j(result)
}

typealias a_2 = ActivityResult

val ActivityResult.r: Int get() = resultCode

val ActivityResult.s: Intent? get() = data
