/*
 * Supplies the editor's menu entries as FilterAction values. Each entry has a title, an enabled
 * flag, an icon reference and a fourth flag passed by position. Most entries are functions that
 * build a new FilterAction on each call. A few are stored vals, built once when the object is
 * first used and shared after that. The getter properties and alias functions near the top only
 * forward to those builders under the names that different menus and handlers use, so one builder
 * can appear under several names. Titles come from literals, from AppDefaults or from a
 * Permission's label.
 */
package app.canvas

import model.Permission
import app.filter.FilterAction
import data.AppDefaults

/**
 * As a Kotlin object this has a single instance, initialized on first access; its stored vals are
 * created in declaration order during that initialization.
 */
object MenuItems {

    /** The entries that the editor's menu actions tell apart by id (app.editor3.EditorActionHandler). */
    val undo get() = undo()
    /**
     * Like undo, each of these is a get() property rather than a stored val, so every read calls
     * the builder and returns a new FilterAction; two reads of MenuItems.redo give two separate
     * instances.
     */
    val redo get() = redo()
    val fitToScreen get() = fitToScreen()
    /**
     * play builds togglePlayPause, whose title is the identifier "togglePlayPause" rather than a
     * display label.
     */
    val play get() = togglePlayPause()
    val back get() = back()
    val export get() = export()
    val edit get() = edit()
    val enhanceVoice get() = enhanceVoice()
    val captions get() = captions()
    val overlay get() = overlay()
    val effects get() = effects()
    val addSound get() = addSound()
    /**
     * audio and ratio don't share their builders' names: audio builds audioOptions and ratio
     * builds clipTool, both titled from AppDefaults.
     */
    val audio get() = audioOptions()
    val text get() = text()
    val ratio get() = clipTool()
    val filter get() = filter()
    val adjust get() = adjust()
    /** The filter and adjust tools' entries under their controller's names (AdjustFilterController). */
    fun filterButton() = filter()
    fun adjustButton() = adjust()
    val addSticker get() = addSticker()

    /** The audio track menu's entries under the names its actions read (EditorActionLambda kind 24). */
    fun sounds() = addSound()
    fun music() = addAudio()
    fun volume() = audioVolume()
    /**
     * Unlike its neighbours, record returns the shared recordAudio instance. Because it is a
     * getter, it reads recordAudio on access, after the object's initialization has run, and not
     * at the point where record is declared.
     */
    val record get() = recordAudio

    /** The editor tool menu's optional tools, under the names its view model uses (StickerViewModel). */
    fun animationsButton() = animations()
    fun effectsButton() = effects()
    fun isolateVoiceButton() = isolateVoice()
    fun reduceNoiseButton() = reduceNoise()
    fun enhanceVoiceButton() = enhanceVoice()

    /**
     * The clip tool menu's entries under its view model's names (a reading: the code tells only
     * that multiClip needs two clips, videoOnly is off in audio mode, audioMode/standardMode swap
     * with it, and the two fixed and five optional vals stay enabled without a selected clip).
     */
    fun primaryButton() = clipSetting()
    /**
     * multiClipButton builds the delete entry, titled by Permission.DELETE's label.
     */
    fun multiClipButton() = deleteAction()
    /**
     * firstFixedButton and lastFixedButton return stored vals (voiceover and reverse), so every
     * read gives the same instance, and both have the fourth flag set to true.
     */
    val firstFixedButton get() = voiceover
    fun videoOnlyButton() = extractAudio()
    fun secondaryButton() = clipProperty()
    fun middleButton() = clipAdjustment()
    /**
     * extraToolButton builds replaceOverlay, titled "Replace" like the stored replace val, but
     * with Icons.replaceOverlay and the fourth flag false.
     */
    fun extraToolButton() = replaceOverlay()
    /** extraToolButton, under the name the text overlay's menu adds it by (OverlayPresenter). */
    fun extraTool() = extraToolButton()
    /**
     * audioModeButton and volume() both build from audioVolume, so the clip tool menu and the
     * audio track menu get separate instances with the same title and icon.
     */
    fun audioModeButton() = audioVolume()
    fun standardModeButton() = clipControl()
    fun trailingButton() = duplicate()
    /**
     * finalToolButton builds a new crop entry on each read.
     */
    fun finalToolButton() = crop()
    val lastFixedButton get() = reverse
    /**
     * The five vals from here to noiseToolButton hand back stored instances (audioEffects, beats,
     * removeBackground, mask and opacity). removeBackground and beats are also returned by
     * firstToolButton and thirdToolButton, so the clip tool menu and the effect screen share one
     * object for each.
     */
    val voiceExtraButton get() = audioEffects
    val voiceFilterButton get() = beats
    val noiseExtraButton get() = removeBackground
    val noiseFilterButton get() = mask
    val noiseToolButton get() = opacity

    /** The effect screen's entries (EffectSelectionViewModel): the effects button, then the tools listed after the two effect sets. */
    fun mainButton() = effectsAlt()
    fun firstToolButton() = removeBackground
    /**
     * animationPresets and effectPresets share their titles ("Animations", "Effects") with
     * animations() and effects() but use their own icons, so the title alone does not tell them
     * apart.
     */
    fun secondToolButton() = animationPresets()
    fun thirdToolButton() = beats
    fun fourthToolButton() = effectPresets()

    /**
     * Each builder from here on passes title, isEnabled and imageRef by name and the fourth
     * argument by position. The fourth argument is false and isEnabled is true unless noted.
     */
    fun adjust() = FilterAction(
        title = "Adjust",
        isEnabled = true,
        imageRef = Icons.adjust,
        false
    )

    fun filter() = FilterAction(
        title = "Filter",
        isEnabled = true,
        imageRef = Icons.filter,
        false
    )

    fun text() = FilterAction(
        title = "Text",
        isEnabled = true,
        imageRef = Icons.text,
        false
    )

    /**
     * The title is read from AppDefaults on each call, so a change there shows up in the next
     * entry built.
     */
    fun clipTool() = FilterAction(
        title = AppDefaults.clipTool,
        isEnabled = true,
        imageRef = Icons.clipTool,
        false
    )

    fun photoEffects() = FilterAction(
        title = "Photo Effects",
        isEnabled = true,
        imageRef = Icons.photoEffects,
        false
    )

    fun bodyEffects() = FilterAction(
        title = "Body Effects",
        isEnabled = true,
        imageRef = Icons.bodyEffects,
        false
    )

    /**
     * Stored val: built once during the object's initialization and returned as the same instance
     * by every caller, including firstToolButton and noiseExtraButton.
     */
    val removeBackground = FilterAction(
        title = "Remove BG",
        isEnabled = true,
        imageRef = Icons.removeBackground,
        false
    )

    fun animationPresets() = FilterAction(
        title = "Animations",
        isEnabled = true,
        imageRef = Icons.animationPresets,
        false
    )

    /**
     * Stored val shared by voiceFilterButton and thirdToolButton.
     */
    val beats = FilterAction(
        title = "Beats",
        isEnabled = true,
        imageRef = Icons.beats,
        false
    )

    fun effectPresets() = FilterAction(
        title = "Effects",
        isEnabled = true,
        imageRef = Icons.effectPresets,
        false
    )

    fun overlay() = FilterAction(
        title = "Overlay",
        isEnabled = true,
        imageRef = Icons.overlay,
        false
    )

    fun captions() = FilterAction(
        title = "Captions",
        isEnabled = true,
        imageRef = Icons.captions,
        false
    )

    /**
     * One of five builders with isEnabled false, alongside inactiveOption, inactiveFeature,
     * inactiveMode and editPlain.
     */
    fun inactiveTool() = FilterAction(
        title = AppDefaults.inactiveTool,
        isEnabled = false,
        imageRef = Icons.inactiveTool,
        false
    )

    fun edit() = FilterAction(
        title = "Edit",
        isEnabled = true,
        imageRef = Icons.edit,
        false
    )

    fun replaceOverlay() = FilterAction(
        title = "Replace",
        isEnabled = true,
        imageRef = Icons.replaceOverlay,
        false
    )

    fun animations() = FilterAction(
        title = "Animations",
        isEnabled = true,
        imageRef = Icons.animations,
        false
    )

    fun effects() = FilterAction(
        title = "Effects",
        isEnabled = true,
        imageRef = Icons.effects,
        false
    )

    val audioEffects = FilterAction(
        title = "Audio Effects",
        isEnabled = true,
        imageRef = Icons.audioEffects,
        false
    )

    val opacity = FilterAction(
        title = "Opacity",
        isEnabled = true,
        imageRef = Icons.opacity,
        false
    )

    val mask = FilterAction(
        title = "Mask",
        isEnabled = true,
        imageRef = Icons.mask,
        false
    )

    val normal = FilterAction(
        title = "Normal",
        isEnabled = true,
        imageRef = Icons.normal,
        false
    )

    val curve = FilterAction(
        title = "Curve",
        isEnabled = true,
        imageRef = Icons.curve,
        false
    )

    fun effectsAlt() = FilterAction(
        title = "Video Effects",
        isEnabled = true,
        imageRef = Icons.videoEffects,
        false
    )

    val dismissTimeline = FilterAction(
        title = " dismissTimelineSelection",
        isEnabled = true,
        imageRef = "",
        false
    )

    fun enhanceVoice() = FilterAction(
        title = "Enhance Voice",
        isEnabled = true,
        imageRef = Icons.enhanceVoice,
        false
    )

    fun reduceNoise() = FilterAction(
        title = "Reduce Noise",
        isEnabled = true,
        imageRef = Icons.reduceNoise,
        false
    )

    fun isolateVoice() = FilterAction(
        title = "Isolate Voice",
        isEnabled = true,
        imageRef = Icons.isolateVoice,
        false
    )

    /**
     * Reuses Icons.overlay, the icon of overlay(), under a different title.
     */
    val addOverlay = FilterAction(
        title = "Add Overlay",
        isEnabled = true,
        imageRef = Icons.overlay,
        false
    )

    /**
     * Stored val, and one of the four entries (with replace, recordAudio and voiceover) whose
     * fourth argument is true.
     */
    val reverse = FilterAction(
        title = "Reverse",
        isEnabled = true,
        imageRef = Icons.reverse,
        true
    )

    val replace = FilterAction(
        title = "Replace",
        isEnabled = true,
        imageRef = Icons.replace,
        true
    )

    /**
     * The clip builders take their titles from AppDefaults, so renaming a label there renames
     * these entries.
     */
    fun clipSetting() = FilterAction(
        title = AppDefaults.clipSetting,
        isEnabled = true,
        imageRef = Icons.clipSetting,
        false
    )

    fun clipProperty() = FilterAction(
        title = AppDefaults.clipProperty,
        isEnabled = true,
        imageRef = Icons.clipProperty,
        false
    )

    fun clipControl() = FilterAction(
        title = AppDefaults.clipControl,
        isEnabled = true,
        imageRef = Icons.clipControl,
        false
    )

    fun inactiveOption() = FilterAction(
        title = AppDefaults.inactiveOption,
        isEnabled = false,
        imageRef = Icons.inactiveOption,
        false
    )

    fun inactiveFeature() = FilterAction(
        title = AppDefaults.inactiveFeature,
        isEnabled = false,
        imageRef = Icons.inactiveFeature,
        false
    )

    fun inactiveMode() = FilterAction(
        title = AppDefaults.inactiveMode,
        isEnabled = false,
        imageRef = Icons.inactiveMode,
        false
    )

    /** The clip's crop (EditorFeature.CROP); no string bundle holds its name. */
    fun crop() = FilterAction(
        title = "Crop",
        isEnabled = true,
        imageRef = Icons.inactiveMode,
        false
    )

    fun clipAdjustment() = FilterAction(
        title = AppDefaults.clipAdjustment,
        isEnabled = true,
        imageRef = Icons.clipAdjustment,
        false
    )

    /**
     * Like fitToScreen, export, undo, done, back, redo and cancel, this entry is titled with an
     * identifier rather than a display label.
     */
    fun togglePlayPause() = FilterAction(
        title = "togglePlayPause",
        isEnabled = true,
        imageRef = "",
        false
    )


    fun audioOptions() = FilterAction(
        title = AppDefaults.audioOptions,
        isEnabled = true,
        imageRef = Icons.audioOptions,
        false
    )

    fun fitToScreen() = FilterAction(
        title = "fitToScreen",
        isEnabled = true,
        imageRef = "",
        false
    )

    fun export() = FilterAction(
        title = "export",
        isEnabled = true,
        imageRef = "",
        false
    )

    fun undo() = FilterAction(
        title = "undo",
        isEnabled = true,
        imageRef = "",
        false
    )

    @JvmStatic fun done() = FilterAction(
        title = "done",
        isEnabled = true,
        imageRef = "",
        false
    )

    @JvmStatic fun back() = FilterAction(
        title = "back",
        isEnabled = true,
        imageRef = "",
        false
    )

    fun redo() = FilterAction(
        title = "redo",
        isEnabled = true,
        imageRef = "",
        false
    )

    fun cancel() = FilterAction(
        title = "cancel",
        isEnabled = true,
        imageRef = "",
        false
    )

    /**
     * editPlain and editBold share title and icon and differ only in isEnabled, which is false
     * here and true in editBold.
     */
    fun editPlain() = FilterAction(
        title = AppDefaults.editLabel,
        isEnabled = false,
        imageRef = Icons.edit,
        false
    )

    fun editBold() = FilterAction(
        title = AppDefaults.editLabel,
        isEnabled = true,
        imageRef = Icons.edit,
        false
    )

    /**
     * Stored val with the fourth flag true; record reads it, and voiceover uses the same
     * Icons.recordAudio with Permission.VOICEOVER's label.
     */
    val recordAudio = FilterAction(
        title = Permission.RECORD_AUDIO.label,
        isEnabled = true,
        imageRef = Icons.recordAudio,
        true
    )

    /**
     * Shares Icons.extractAudio with extractAudio() but takes its title from
     * Permission.RECOVER_AUDIO.
     */
    fun recoverAudio() = FilterAction(
        title = Permission.RECOVER_AUDIO.label,
        isEnabled = true,
        imageRef = Icons.extractAudio,
        false
    )

    val voiceover = FilterAction(
        title = Permission.VOICEOVER.label,
        isEnabled = true,
        imageRef = Icons.recordAudio,
        true
    )

    fun textToAudio() = FilterAction(
        title = "Text to Audio",
        isEnabled = true,
        imageRef = Icons.textToAudio,
        false
    )

    /**
     * music() builds this entry for the audio track menu.
     */
    fun addAudio() = FilterAction(
        title = Permission.ADD_AUDIO.label,
        isEnabled = true,
        imageRef = Icons.addAudio,
        false
    )

    fun audioVolume() = FilterAction(
        title = Permission.AUDIO_VOLUME.label,
        isEnabled = true,
        imageRef = Icons.audioVolume,
        false
    )

    fun duplicate() = FilterAction(
        title = Permission.DUPLICATE.label,
        isEnabled = true,
        imageRef = Icons.duplicate,
        false
    )

    fun deleteAction() = FilterAction(
        title = Permission.DELETE.label,
        isEnabled = true,
        imageRef = Icons.delete,
        false
    )

    fun addSticker() = FilterAction(
        title = Permission.ADD_STICKER.label,
        isEnabled = true,
        imageRef = Icons.addSticker,
        false
    )

    fun addText() = FilterAction(
        title = Permission.ADD_TEXT.label,
        isEnabled = true,
        imageRef = Icons.addText,
        false
    )

    fun splitAudio() = FilterAction(
        title = Permission.SPLIT_AUDIO.label,
        isEnabled = true,
        imageRef = Icons.splitAudio,
        false
    )

    fun textToSpeech() = FilterAction(
        title = "Text to Speech",
        isEnabled = true,
        imageRef = Icons.textToSpeech,
        false
    )

    fun addSound() = FilterAction(
        title = Permission.ADD_SOUND.label,
        isEnabled = true,
        imageRef = Icons.addSound,
        false
    )

    fun extractAudio() = FilterAction(
        title = Permission.EXTRACT_AUDIO.label,
        isEnabled = true,
        imageRef = Icons.extractAudio,
        false
    )

    fun extract() = FilterAction(
        title = Permission.EXTRACT.label,
        isEnabled = true,
        imageRef = Icons.extract,
        false
    )

    /** The sticker menu's flip (OverlayPresenter lists it as namedToolOne; EditorActionLambda kind 0 flips the selected sticker). */
    fun visibility() = FilterAction(
        title = "Flip",
        isEnabled = true,
        imageRef = Icons.flip,
        false
    )

    fun namedToolOne() = visibility()

    /** The audio menu's fade, which EditorActionLambda kind 24 pauses the player for (no menu lists it; nothing handles it). */
    fun fadeAudio() = FilterAction(
        title = "Fade",
        isEnabled = true,
        imageRef = Icons.fadeAudio,
        false
    )

}
