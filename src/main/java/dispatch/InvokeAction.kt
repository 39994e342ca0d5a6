/*
 * A no-argument callback whose kind picks the action: kind zero flips the color picker panel's
 * expanded state and returns Unit, while any other kind returns the target view's input-method
 * service.
 */
package dispatch

import app.editor2.ColorPickerPanel
import render.InputViewHolder
import android.view.inputmethod.InputMethodManager

class InvokeAction(
  val target: Any,
  val kind: Int,
) : () -> Any {

  override fun invoke(): Any {
    val result: Any
    if (this.kind != 0) {
      result = (target as InputViewHolder).view.context.getSystemService("input_method") as InputMethodManager
    } else {
      val state = (target as ColorPickerPanel).expanded
      state.value = !state.value
      result = Unit
    }

    return result
  }
}
