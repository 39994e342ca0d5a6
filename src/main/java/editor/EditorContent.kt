package editor

import preview.PreviewModel
import tracks.TrackModel

/** The editor screen's preview and track panes (app.denoise.ComposeLambda kinds 14, 19, 20): no caller tells what they show, so they draw nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
class EditorContent {
    fun PreviewPane(model: PreviewModel, composer: f0.r_2, changed: Int) = Unit
    fun TrackPane(model: TrackModel, composer: f0.r_2, changed: Int) = Unit
}
