package K7

import com.bumptech.glide.d_2

/** Whether EditorContext's toggle row is on (null until set). */
class ToggleState {
    val activeFlow = d_2.b<Boolean?>(null)
}
