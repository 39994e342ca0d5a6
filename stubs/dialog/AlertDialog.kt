// Stands in for AppCompat's AlertDialog, AlertController.AlertParams, its list click listener and CheckedItemAdapter under the names TypedHolder kind 9 uses; AlertAccess reaches their package-private members.
package dialog

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertAccess

typealias AlertParams = AlertAccess.Params

class AlertDialog(context: Context, themeResId: Int) : androidx.appcompat.app.AlertDialog(context, themeResId) {
    val controller = AlertAccess.Controller(this)

    companion object {
        fun resolveTheme(context: Context, themeResId: Int): Int = AlertAccess.resolveTheme(context, themeResId)
    }
}

/** The item click listener AlertParams gives its list: the click goes to the params' listener; a plain list closes the dialog. */
class DialogItemClickListener(val params: AlertParams, val controller: AlertAccess.Controller) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.onClickListener.onClick(controller.dialog, position)
        if (!params.isSingleChoice) controller.dialog.dismiss()
    }
}

class SimpleListAdapter(context: Context, layout: Int, textId: Int, items: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, layout, textId, items ?: arrayOf()) {
    override fun hasStableIds() = true

    override fun getItemId(position: Int) = position.toLong()
}
