package app.canvas

import com.draranor.video_editor.R

/**
 * The editor menu entries' icons (MenuItems' imageRef), as drawable ids written as strings; the
 * drawables are placeholders (ic_action where no fitting one is there).
 */
object Icons {
    private val action: String = R.drawable.ic_action.toString()
    val addText: String = R.drawable.ic_title.toString(); val text = addText; val edit: String = R.drawable.ic_rename.toString()
    val delete: String = R.drawable.ic_delete.toString(); val duplicate: String = R.drawable.ic_duplicate.toString()
    val reverse: String = R.drawable.ic_reverse.toString()
    // The rest show the general placeholder
    val addAudio = action; val addSound = action; val addSticker = action; val adjust = action; val animationPresets = action; val animations = action
    val audioEffects = action; val audioOptions = action; val audioVolume = action; val beats = action; val bodyEffects = action; val captions = action
    val clipAdjustment = action; val clipControl = action; val clipProperty = action; val clipSetting = action; val clipTool = action; val curve = action
    val effectPresets = action; val effects = action; val enhanceVoice = action; val extract = action; val extractAudio = action; val filter = action
    val inactiveFeature = action; val inactiveMode = action; val inactiveOption = action; val inactiveTool = action; val isolateVoice = action; val mask = action
    val normal = action; val opacity = action; val overlay = action; val photoEffects = action; val recordAudio = action; val reduceNoise = action
    val removeBackground = action; val replace = action; val replaceOverlay = action; val splitAudio = action; val textToAudio = action; val textToSpeech = action
    val videoEffects = action
}
