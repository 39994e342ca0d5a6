package app.submit

import com.bumptech.glide.d_2

/** Whether the picker's submit button takes a tap (EditorContext.drawSubmitButton greys it out otherwise). */
class SubmitController {
    val enabled = d_2.b(false)
}
