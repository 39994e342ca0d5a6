package widgets

import androidx.compose.runtime.State
import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader
import app.editor3.EditorViewModel
import app.model2.SliderModel
import f0.compose
import f0.r_2

/**
 * The clip progress row's middle (AnnotationLoader.drawFileProgress): the playhead within the clip
 * that starts at offset on the timeline and lasts duration (microseconds), as the kit's progress
 * slider (it reports a fraction of the clip); a touch seeks there.
 */
class ProgressContent(val owner: AnnotationLoader, val offset: Long, val duration: Long, val position: State<*>) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r_2
        composer.compose(changedArg as Int) {
            val elapsed = ((position.value as Number).toLong() - offset).toFloat()
            (owner.components as ComposeComponents).showProgressSlider(
                SliderModel(0f to duration.toFloat(), elapsed),
                onProgressChanged = { (owner.provider as EditorViewModel).seekTo(offset + (it * duration).toLong()) }
            )
        }
        return Unit
    }
}
