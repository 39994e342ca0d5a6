// Stands in for R8's merged library class B3.A_2 (unidentified): the (kind, tag) constructor that
// TaggedWrapper kind 10 calls, and AppCompat's AlertDialog.Builder as EditorContext's permission
// dialog builds it ((context, theme); t its params, j() create), which is TypedHolder's builder form.
package B3

import android.content.Context
import app.billing.TypedHolder
import dialog.AlertDialog

class A_2(@JvmField val kind: Int, tag: Byte) {
    private var builder: TypedHolder? = null

    /** The builder's params (i.d_2). */
    @JvmField
    var t: Any? = null

    constructor(context: Context, themeResId: Int) : this(0, 0) {
        val b = TypedHolder(context, themeResId)
        builder = b
        t = b.data
    }

    /** AlertDialog.Builder.create() */
    fun j(): AlertDialog = builder!!.createAlertDialog()
}
