// Stands in for R8's merged library class B3.A_2 (unidentified): the (kind, tag) constructor that
// TaggedWrapper kind 10 calls, and AppCompat's AlertDialog.Builder as EditorContext's permission
// dialog builds it ((context, theme); t its params, j() create()).
package B3

import android.content.Context
import androidx.appcompat.app.AlertDialog

class A_2(@JvmField val kind: Int, tag: Byte) {
    private var builder: AlertDialog.Builder? = null

    /** The builder's params (i.d_2). */
    @JvmField
    var t: Any? = null

    constructor(context: Context, themeResId: Int) : this(0, 0) {
        val b = AlertDialog.Builder(context, themeResId)
        builder = b
        t = i.d_2(b)
    }

    /** AlertDialog.Builder.create() */
    fun j(): AlertDialog = builder!!.create()
}
