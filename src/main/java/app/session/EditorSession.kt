package app.session

import app.canvas.DefaultRatios
import app.model2.FileConfigModel
import app.model2.RatioIconModel

/** What the editor shares across its screens: the "no file" config, the default ratio, the timeline's cached items. */
object EditorSession {
    /** The one "no clip" config the timeline compares the selection with (AppDefaults.defaultPlayer). */
    val emptyFileConfig: FileConfigModel get() = data.AppDefaults.defaultPlayer

    /** emptyFileConfig as the PiP panel's "no overlay selected" item (PipEditor, PipUpdateCoroutine's fallback). */
    val defaultPipItem: FileConfigModel get() = emptyFileConfig

    /** The "no overlay selected" model (AppDefaults.defaultItemStyle) under the name the PiP panel's reset (ActionRunner) reads. */
    val defaultOverlayModel get() = data.AppDefaults.defaultItemStyle

    val defaultRatio: RatioIconModel = DefaultRatios.placeholderRatio

    class TimelineCache(val items: ArrayList<Any>?)

    var timelineCache: TimelineCache? = null
}
