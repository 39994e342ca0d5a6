package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import blur.BlurSettings
import catalog.AppIcons
import catalog.DefaultOptions
import events.EditorListener
import ids.IdGenerator
import image.ImageModel
import items.BackgroundItem
import app.model2.ColorModel
import app.model2.GradientModel
import options.OptionModel
import pattern.PatternModel
import process.BackgroundProcess
import process.ProcessScope
import res.AppResources
import model.BackgroundType
import types.FeatureViewType
import types.ProcessType
import model.ScopeType
import util.ScreenSize

// Main ViewModel class to manage background settings and states
class BackgroundViewModel(
        getBackgroundList: () -> Any?,
        listener: EditorListener,
) : ViewModel() {
        var isDirty: Boolean = false
        /**
         * Assigned by ensureCurrentProcess, which init calls, so it is set before any other member
         * reads it.
         */
        lateinit var currentProcess: BackgroundProcess
        val listener: EditorListener = listener
        val backgroundListProvider: () -> Any? = getBackgroundList
        /**
         * Computed once at construction: 30% to 50% of the screen width, e.g. width 1080 gives
         * 324f to 540f.
         */
        val scaleRange = ScreenSize.current().width * 0.3f to ScreenSize.current().width * 0.5f

        val blurEnabled: MutableState<Boolean> = mutableStateOf(false)

        val featureViewTypeSink = com.bumptech.glide.d_2.b(FeatureViewType.INTERMEDIATE_BACKGROUND)

        val featureOptions = ArrayList<OptionModel>()
        val blurOptions = ArrayList<OptionModel>()
        var backgrounds: ArrayList<BackgroundItem> = ArrayList()

        // The names the panel (BackgroundPanel) reads these by: the applied flag, the list it writes
        // to the config, the sub-view its sections follow.
        var isApplied: Boolean
                get() = isDirty
                set(value) {
                        isDirty = value
                }
        val backgroundList: ArrayList<BackgroundItem> get() = backgrounds
        val screen get() = featureViewTypeSink

        init {
                backgrounds = backgroundListProvider.invoke() as ArrayList<BackgroundItem>
                ensureCurrentProcess()
                // Insertion order is the display order of the blur row: None first, then Blur.
                blurOptions.add(
                        OptionModel(
                                "None",
                                true,
                                AppIcons.none,
                                false
                        )
                )
                blurOptions.add(
                        OptionModel(
                                AppResources.labels.blur,
                                false,
                                AppIcons.blur,
                                false
                        )
                )
                // Feature row order: color, pattern, image.
                featureOptions.add(DefaultOptions.color())
                featureOptions.add(
                        OptionModel(
                                AppResources.labels.pattern,
                                false,
                                AppIcons.pattern,
                                false
                        )
                )
                featureOptions.add(DefaultOptions.image())
        }


        fun updateBlurEnabled() {
                // Blur is available for frame, image and pattern backgrounds, never for color or
                // gradient.
                blurEnabled.value = !(currentProcess.type == BackgroundType.BG_COLOR || currentProcess.type == BackgroundType.BG_GRADIENT)
        }

        fun setColorBackground(model: ColorModel) {
                currentProcess.type = BackgroundType.BG_COLOR
                currentProcess.color = model
                currentProcess.blur = BlurSettings()
                updateBlurEnabled()
        }


        fun ensureCurrentProcess() {
                // The list is re-read on every call, so the result follows the item currently
                // being edited.
                backgrounds = backgroundListProvider.invoke() as ArrayList<BackgroundItem>
                // The first E-type process scoped to the current item is reused; a matching entry
                // that is not a BackgroundProcess fails the cast.
                val bp = backgrounds.firstOrNull {
                                it.processType() == ProcessType.E &&
                                listener.currentItem().id() == it.scope().id
                        } as BackgroundProcess?
                        ?: BackgroundProcess(
                                BlurSettings(),
                                BackgroundType.BG_COLOR,
                                ColorModel(63),
                                GradientModel(0.0f, 0, 63, null),
                                PatternModel(null, 63),
                                ImageModel(31, null, null, null, null),
                                IdGenerator.create("toString(...)"),
                                ProcessType.E,
                                0L,
                                0L,
                                0,
                                "",
                                ProcessScope(
                                        ScopeType.NONE,
                                        "-1"
                                )).apply {
                                // The fallback is a color background; its placeholder scope is
                                // replaced with one bound to the current item, and it is appended
                                // to the list just read.
                                scope = ProcessScope(
                                        ScopeType.LOCAL_SINGULAR,
                                        listener.currentItem().id()
                                )
                                backgrounds.add(this)
                        }
                currentProcess = bp
                // blurEnabled is recomputed for whichever process was chosen or created.
                updateBlurEnabled()
        }

        fun logFeatureView(featureViewType: FeatureViewType) {
                featureViewTypeSink.post(featureViewType)
        }

        /** logFeatureView, under the name the panel's cancel and done (BackgroundPanel) return to the intermediate view by. */
        fun navigate(route: FeatureViewType) = logFeatureView(route)

        /** Set by the panel each time its content is drawn (BackgroundPanel), before it refreshes. */
        var needsRefresh: Boolean = false

        /** ensureCurrentProcess under the names the panel calls it by: on each draw and after a cancel. */
        fun refresh() = ensureCurrentProcess()

        fun resetSelection() = ensureCurrentProcess()

        /** scaleRange under the name the panel's draw hands it to the editor by (EditorViewModel.applySetting, the timeline's zoom limit). */
        val currentBackground: Pair<Float, Float> get() = scaleRange

        /**
         * The app-wide background holder MainActivity's start (TaskCoroutine kind 6) makes on first use
         * with no arguments (a [Shared]: this view model needs its editor) and hands the app's context.
         */
        companion object {
                @JvmStatic
                var instance: Shared? = null

                operator fun invoke() = Shared()
        }

        class Shared {
                var context: android.content.Context? = null

                fun init(context: android.content.Context) {
                        this.context = context
                }
        }
}
