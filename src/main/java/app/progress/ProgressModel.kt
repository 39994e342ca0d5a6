package app.progress

import com.bumptech.glide.d_2

/** A progress screen's state as EditorContext's slider and title read it: the progress (0..1) and its title. */
class ProgressModel {
    val progress = d_2.b(0.0f)
    val title = d_2.b("")
}
