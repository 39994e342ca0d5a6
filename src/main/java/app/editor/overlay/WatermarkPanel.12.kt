package app.editor.overlay

import adjustment.AdjustmentViewModel
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import audio.AudioControls
import binding.Registry
import binding.Scope
import data.models.filterAdjustment.ToneCurveModel
import data.DataSource
import draft.AudioSettingsModel
import draft.EffectItem
import draft.PatternModel
import app.draft2.WatermarkDraftModel
import editor.EditorViewListener
import effect.EffectType
import effects.EffectsViewModel
import engine.JobListener
import executor.TaskExecutor
import factory.InstanceFactory
import filters.BlurModel
import filters.ColorModel
import filters.ToneModel
import filters.TransitionModel
import hsl.HslEditor
import image.ImageSpec
import indicator.SelectionIndicator
import inject.Dependency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.ChoiceOption
import model.CurveChannel
import model.EditorFeature
import model.ImageSize
import panel.PanelState
import pool.Recyclable
import pools.ObjectPools
import render.ImageRenderer
import resolve.Resolver
import resources.Drawables
import schema.Descriptor
import selection.SelectionViewModel
import slider.SliderState
import app.state.ObservableValue
import style.PanelStyle
import theme.AppTheme
import timeline.TimelineSelectedFeatureModel
import toggle.ToggleItem
import editor.transition.TransitionViewModel
import voiceover.VoiceOverViewModel
import watermark.WatermarkViewModel

/**
 * One class backs many panels. The constructor picks the kind, and the kind decides what each
 * untyped field holds. The casts in the methods below succeed only for an instance built by the
 * matching constructor; any other instance throws ClassCastException.
 */
class WatermarkPanel : Recyclable, Resolver {
    // Selects which panel this instance backs; the other fields hold that panel's parts.
    val kind: Int
    var renderer: Any? = null
    var style: Any? = null
    var auxiliary: Any? = null
    var viewModel: Any? = null
    var listener: Any? = null
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * This is valid only for the kind 7 instance, where viewModel is a WatermarkViewModel and
     * style is a WatermarkDraftModel.
     */
    @Composable
    fun WatermarkPreview() {
        val watermark = viewModel as WatermarkViewModel
        val position = watermark.position.collectAsState()
        val visible = watermark.visible.collectAsState()
        Box(
            Modifier.fillMaxWidth(1.0f)
                .height(AppTheme.scaled(198f))
                .padding(horizontal = AppTheme.scaled(16f), vertical = AppTheme.scaled(12f))
        ) {
            (renderer as ImageRenderer).Image(ImageSpec(resource = Drawables.previewBackground, size = ImageSize.fillMax))
            // When hidden, only the background image is drawn.
            if (visible.value) {
                val text = (style as WatermarkDraftModel).text
                val textModifier = Modifier.padding(AppTheme.scaled(12f))
                    .height(AppTheme.scaled(20f))
                    .width(AppTheme.scaled(63f))
                // The watermark text sits at the spot chosen by the current position
                val alignment = when (position.value.ordinal) {
                    // Ordinals 0 to 3 map to the four corners in order. Any other ordinal reaches
                    // the else branch and throws, so a new position value needs its own branch
                    // here.
                    0 -> Alignment.TopStart
                    1 -> Alignment.TopEnd
                    2 -> Alignment.BottomStart
                    3 -> Alignment.BottomEnd
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = text,
                    modifier = textModifier.align(alignment),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * This is valid only for the kind 15 instance. It needs an EffectsViewModel, a PanelStyle in
     * primary, and a SelectionIndicator in secondary.
     */
    @Composable
    fun EffectItemView(item: EffectItem) {
        val style = primary as PanelStyle
        val selectedEffect = com.bumptech.glide.c_2.C((viewModel as EffectsViewModel).selectedEffect)
        val isSelected = item.type == selectedEffect.value
        Box(
            modifier = style.itemSize()
                .background(AppTheme.colors.itemBackground, RoundedCornerShape(10))
                .then(style.selectionBorder(6, isSelected))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    (viewModel as EffectsViewModel).select(item)
                },
            contentAlignment = Alignment.Center
        ) {
            // The NONE entry is drawn as a tinted image. Every other type is drawn through Icon
            // using the editor view's context.
            if (item.type == EffectType.NONE) {
                (renderer as ImageRenderer).Image(ImageSpec(item.icon, size = ImageSize.lg, tint = AppTheme.colors.icon))
            } else {
                (renderer as ImageRenderer).Icon(item.icon, (listener as EditorViewListener).view.context)
            }
            // The indicator appears on exactly the item whose type equals the selected effect, the
            // same test that sets the border.
            if (item.type == selectedEffect.value) {
                (secondary as SelectionIndicator).Indicator()
            }
        }
    }

    /**
     * This applies to kind 4 only. Clearing before refilling means repeated calls leave exactly
     * one entry per ChoiceOption and exactly five toggles, not duplicates.
     */
    fun reset() {
        (listener as ObservableValue).value = -1
        val selected = primary as ObservableValue
        selected.value = false
        val options = secondary as ArrayList<Any?>
        options.clear()
        val toggles = style as ArrayList<Any?>
        toggles.clear()
        (auxiliary as ObservableValue).value = ""
        (renderer as ObservableValue).value = false
        for (option in ChoiceOption.values()) {
            options.add(option)
        }
        // All five toggles start off and keep the first-to-fifth order.
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.first))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.second))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.third))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.fourth))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.fifth))
    }

    constructor(toneCurveModel: ObservableValue) {
        kind = 17
        listener = toneCurveModel
        primary = com.bumptech.glide.d_2.b(false)
        secondary = com.bumptech.glide.d_2.b(false)
        style = com.bumptech.glide.d_2.b(CurveChannel.RGB)
        auxiliary = com.bumptech.glide.d_2.b((toneCurveModel.value as ToneCurveModel).points)
        renderer = com.bumptech.glide.d_2.b((toneCurveModel.value as ToneCurveModel).selectedPoint)
        viewModel = ToneCurveModel.copyOf(toneCurveModel.value as ToneCurveModel)
        // resetCurve runs last, after every field is set. Each read of toneCurveModel.value above
        // requires a ToneCurveModel or the cast throws.
        resetCurve()
    }

    constructor(audio: AudioSettingsModel, onTappedDone: () -> Unit, onAudioChange: () -> Unit) {
        kind = 10
        listener = audio
        primary = onTappedDone
        secondary = onAudioChange
        style = PanelStyle()
        auxiliary = AudioControls(1)
        viewModel = PanelStyle(0)
        renderer = ImageRenderer(0)
    }

    constructor(
        getVideoList: () -> Any?,
        getAudioList: () -> Any?,
        listener: EditorViewListener,
        selectedFileConfig: MutableState<Any?>,
        onDismissView: () -> Unit
    ) {
        kind = 12
        primary = getVideoList
        this.listener = listener
        renderer = ImageRenderer(0)
        auxiliary = PanelStyle(0)
        style = PanelStyle()
        secondary = SelectionViewModel(getVideoList, getAudioList, listener, selectedFileConfig, onDismissView)
        // SupervisorJob keeps one failing child from cancelling the scope or its siblings.
        // Main.immediate runs work at once when the caller is already on the main thread.
        viewModel = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 gets observable state and a populated option list. Every other value gets the
        // generic renderer, indicator and panel set, and its listener, primary and secondary stay
        // null.
        when (kind) {
            4 -> {
                listener = com.bumptech.glide.d_2.b(-1)
                primary = com.bumptech.glide.d_2.b(false)
                secondary = ArrayList<Any?>()
                style = ArrayList<Any?>()
                auxiliary = com.bumptech.glide.d_2.b("")
                renderer = com.bumptech.glide.d_2.b(false)
                viewModel = com.bumptech.glide.d_2.b(false)
                // reset() casts secondary and style to ArrayList, so it can only run after both
                // lists are assigned above.
                reset()
            }
            else -> {
                renderer = ImageRenderer(0)
                style = SelectionIndicator(1)
                auxiliary = PanelState(1)
                viewModel = PanelStyle(0)
            }
        }
    }

    constructor(
        selectedPatternModel: PatternModel,
        onTappedCancel: () -> Unit,
        onTappedDone: () -> Unit,
        onBackgroundBitmapChange: (Any?) -> Unit
    ) {
        kind = 11
        primary = onTappedCancel
        secondary = onTappedDone
        style = PanelStyle()
        listener = PanelStyle(0)
        renderer = ImageRenderer(0)
        auxiliary = SelectionIndicator(1)
        viewModel = SelectionViewModel(selectedPatternModel, onBackgroundBitmapChange)
    }

    constructor(
        listener: EditorViewListener,
        onClickedDelete: (Any?) -> Unit,
        onClickedPause: (Any?) -> Unit,
        onClickedDone: (Any?) -> Unit,
        updateVoiceOver: (Any?) -> Unit
    ) {
        kind = 8
        this.listener = onClickedDelete
        primary = onClickedPause
        secondary = onClickedDone
        style = updateVoiceOver
        renderer = ImageRenderer(0)
        auxiliary = PanelStyle(0)
        viewModel = VoiceOverViewModel(listener)
    }

    constructor(
        selectedFeature: EditorFeature,
        listener: EditorViewListener,
        getTimeData: () -> Any?,
        getOverlayList: () -> Any?,
        widthFactor: () -> Any?,
        getCurrentPlayingTime: () -> Any?
    ) {
        kind = 0
        this.listener = listener
        primary = widthFactor
        secondary = getCurrentPlayingTime
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        renderer = ImageRenderer(0)
        viewModel = OverlayTimelineViewModel(selectedFeature, listener, getTimeData, getOverlayList)
    }

    constructor(editorViewListener: EditorViewListener, tone: ToneModel, color: ColorModel, blur: BlurModel) {
        kind = 13
        listener = editorViewListener
        val adjustment = AdjustmentViewModel(editorViewListener, tone, color, blur)
        primary = adjustment
        val brightness = tone.brightness
        // Density scaling is truncated by toInt. For example, 244 at density 2.75 gives 671, and
        // 279 at 2.75 gives 767.25, which becomes 767.
        val brightnessWidth = (AppTheme.scaled(244f).value * Resources.getSystem().displayMetrics.density).toInt()
        val brightnessMax = adjustment.maxValue
        val brightnessMin = adjustment.minValue
        secondary = SliderState(29, brightnessWidth, brightnessMin, brightnessMax, brightness, 1)
        val contrast = tone.contrast
        val contrastWidth = (AppTheme.scaled(244f).value * Resources.getSystem().displayMetrics.density).toInt()
        val contrastMax = adjustment.maxValue
        val contrastMin = adjustment.minValue
        style = SliderState(29, contrastWidth, contrastMin, contrastMax, contrast, 1)
        // Saturation is multiplied by 100 to match the slider's integer-like scale, so 0.35 starts
        // the slider at 35.0, within 0 to maxIntensity.
        val saturation = color.saturation * 100.0f
        val saturationWidth = (AppTheme.scaled(279f).value * Resources.getSystem().displayMetrics.density).toInt()
        val intensityMax = adjustment.maxIntensity
        auxiliary = SliderState(29, saturationWidth, 0, intensityMax, saturation, 1)
        val blurAmount = blur.amount
        val blurWidth = (AppTheme.scaled(279f).value * Resources.getSystem().displayMetrics.density).toInt()
        viewModel = SliderState(29, blurWidth, 0, 0, blurAmount, 113)
        renderer = ImageRenderer(0)
        // This runs only after all four sliders and the renderer are assigned.
        updateSliders()
    }

    constructor(
        currentEffectList: ArrayList<*>,
        listener: EditorViewListener,
        timelineSelectedFeatureModel: TimelineSelectedFeatureModel,
        publishNewSelectedItem: (Any?) -> Unit,
        onDismiss: () -> Unit
    ) {
        kind = 15
        this.listener = listener
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        primary = PanelStyle(0)
        renderer = ImageRenderer(0)
        secondary = SelectionIndicator(1)
        viewModel = EffectsViewModel(currentEffectList, listener, timelineSelectedFeatureModel, publishNewSelectedItem, onDismiss)
    }

    constructor(model: ObservableValue, onCloseView: () -> Unit, onAdjustmentChange: () -> Unit, kind: Int) {
        this.kind = kind
        // Kind 18 wraps the model in an HslEditor. Every other kind wraps it in a nested
        // tone-curve panel.
        when (kind) {
            18 -> {
                primary = onCloseView
                secondary = onAdjustmentChange
                style = PanelStyle()
                renderer = ImageRenderer(0)
                listener = HslEditor(model)
                viewModel = PanelStyle(0)
                auxiliary = PanelStyle(0)
            }
            else -> {
                primary = onCloseView
                secondary = onAdjustmentChange
                style = PanelStyle()
                renderer = ImageRenderer(0)
                // The nested panel comes from the single-ObservableValue constructor (kind 17).
                // That constructor casts model.value to ToneCurveModel, so every kind other than
                // 18 needs that value type.
                listener = WatermarkPanel(model)
                viewModel = PanelStyle(0)
                auxiliary = PanelStyle(0)
            }
        }
    }

    constructor(
        evmListener: EditorViewListener,
        watermarkDraftModel: WatermarkDraftModel,
        onClickBack: () -> Unit,
        isWatermarkHiddenRewardEarned: () -> Any?,
        onWatermarkRewaredEarned: () -> Unit
    ) {
        kind = 7
        listener = evmListener
        style = watermarkDraftModel
        primary = onClickBack
        secondary = isWatermarkHiddenRewardEarned
        auxiliary = onWatermarkRewaredEarned
        viewModel = WatermarkViewModel(evmListener, watermarkDraftModel)
        renderer = ImageRenderer(0)
    }

    constructor(
        listenerSource: Dependency,
        primarySource: Dependency,
        secondarySource: Dependency,
        dataSource: DataSource,
        auxiliarySource: Dependency,
        rendererSource: Dependency,
        modelSource: Dependency
    ) {
        kind = 3
        listener = listenerSource
        primary = primarySource
        secondary = secondarySource
        style = dataSource
        auxiliary = auxiliarySource
        renderer = rendererSource
        viewModel = modelSource
    }

    constructor(
        fileUUID: String,
        offset: Long,
        duration: Long,
        selectedTransition: TransitionModel,
        listener: EditorViewListener
    ) {
        kind = 5
        this.listener = listener
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        primary = PanelStyle(0)
        renderer = ImageRenderer(0)
        secondary = SelectionIndicator(1)
        val transition = TransitionViewModel(fileUUID, duration, offset, selectedTransition, listener)
        viewModel = transition
        // Playback is paused before the transition is shown, and this order is kept here.
        listener.setPlaying(false)
        listener.showTransition(transition.state)
    }

    constructor(state: PanelState, registry: Registry, descriptor: Descriptor, items: List<*>, scope: Scope) {
        kind = 14
        secondary = state
        style = registry
        auxiliary = descriptor
        renderer = items
        viewModel = scope
        // The same PanelState is stored in both secondary and listener. primary starts as an empty
        // map.
        listener = state
        primary = HashMap<Any?, Any?>()
    }

    constructor(
        listenerExecutor: TaskExecutor,
        primaryExecutor: TaskExecutor,
        secondaryExecutor: TaskExecutor,
        styleExecutor: TaskExecutor,
        auxiliaryListener: JobListener,
        rendererListener: JobListener
    ) {
        kind = 9
        // The factory receives this before listener, primary, secondary, style, auxiliary and
        // renderer are assigned. Anything the factory reads from them during create sees null.
        viewModel = ObjectPools.create(150, InstanceFactory(this, 7))
        listener = listenerExecutor
        primary = primaryExecutor
        secondary = secondaryExecutor
        style = styleExecutor
        auxiliary = auxiliaryListener
        renderer = rendererListener
    }
}
