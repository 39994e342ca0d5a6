package app.core2

import actions.ClickActions
import analytics.DebugFlags
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Handler
import android.view.LayoutInflater
import android.widget.TextView
import buttons.ActionButtonHost
import com.draranor.editor.data.models.VisualConfigModel
import content.ContentInterface
import app.editor.permission.PermissionDialogShowListener
import app.ui.dimens.Dimens
import app.editor3.ComposeLambdaCache
import app.editor3.EditorActionInvoker
import app.editor3.EditorOptionHandler
import editor.EditorViewModel
import app.editor3.ModelGetter
import app.editor3.StepDispatcher
import f0.m_2
import f0.r_2
import feature.PlaybackState
import feature.ViewWrapper
import focus.FocusRequestEffect
import hint.HintRecompose
import image.AssetImageRenderer
import kotlin.math.min
import lifecycle.LifecycleInterface
import media.MediaItem
import mediatype.MediaType
import app.model2.FileConfigModel
import app.model2.TextAttributeModel
import app.editor.overlay.WatermarkPanel
import editor.compose.EditorPanelHolder
import permission.PermissionDialogClickListener
import player.PlaybackTicker
import app.fenberen.TransitionProcessModel
import theme.AppColors
import thumbnail.MediaThumbnailRecompose
import transition.TransitionType
import app.canvas.TextStyles
import data.AppDefaults
import app.editor.ui.TextContainerUtils
import app.draft2.WatermarkDraftModel

/**
 * The four untyped fields mean different things depending on which method is called. Each method
 * casts them to the types it needs, so the caller must fill them to match, or a ClassCastException
 * is thrown.
 */
class EditorContext(@JvmField val kind: Int) : ContentInterface, LifecycleInterface {
    @JvmField
    var scope: Any? = null

    @JvmField
    var job: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var contentState: Any? = null

    fun renderFeatureOptions(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(785147460)
        var dirty = changed
        // If the caller did not fix the bits for the first parameter, bit 4 marks it as changed
        // and bit 2 as unchanged. Bits 32 and 16 do the same for `this`.
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        // When masked with 0x13, a value of 18 means bit 0 is clear and both parameters carry
        // their unchanged bits (2 | 16).
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // All three flags are set on every call, so after it exactly one of isTrimPending and
            // isFadeActive is true.
            if (selectedFeature == ViewWrapper.STICKER) {
                editorViewModel.isTracking.c(false)
                editorViewModel.isTrimPending.c(false)
                editorViewModel.isFadeActive.c(true)
            } else {
                editorViewModel.isTracking.c(false)
                editorViewModel.isTrimPending.c(true)
                editorViewModel.isFadeActive.c(false)
            }
            val subFeature = editorViewModel
            val empty = m_2.a

            val changedThis1 = composer.h(this)
            var param1Offset = composer.K()
            // A new ModelGetter is built and stored only when `this` changed or the slot holds the
            // `empty` sentinel. The other three getters follow the same rule with codes 5 to 7.
            if (changedThis1 || param1Offset === empty) {
                param1Offset = ModelGetter(this, 4)
                composer.h0(param1Offset)
            }
            val changedThis2 = composer.h(this)
            var param2Offset = composer.K()
            if (changedThis2 || param2Offset === empty) {
                param2Offset = ModelGetter(this, 5)
                composer.h0(param2Offset)
            }
            val changedThis3 = composer.h(this)
            var param3Offset = composer.K()
            if (changedThis3 || param3Offset === empty) {
                param3Offset = ModelGetter(this, 6)
                composer.h0(param3Offset)
            }
            val changedThis4 = composer.h(this)
            var param4Offset = composer.K()
            if (changedThis4 || param4Offset === empty) {
                param4Offset = ModelGetter(this, 7)
                composer.h0(param4Offset)
            }

            WatermarkPanel(
                selectedFeature,
                subFeature,
                param1Offset as Ia.a_2,
                param2Offset as Ia.a_2,
                param3Offset as Ia.a_2,
                param4Offset as Ia.a_2
            )
                .renderContent(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            // The stored dispatcher receives the original `changed`, not `dirty`.
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 2)
        }
    }

    fun applyPlaybackState(playbackState: PlaybackState) {
        // The new state is stored on the draft first, then forwarded, then the overlays are
        // refreshed.
        val draft = cache as WatermarkDraftModel
        draft.state = playbackState
        (job as fc.W_2).h(null, playbackState)
        (contentState as EditorViewModel).updateOverlays()
    }

    fun renderFeatureOpened(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(1483282253)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.label, false)
            editorViewModel.setFeatureView(selectedFeature)
            editorViewModel.setSnapEnabled(false)
            editorViewModel.resetToggles()
            editorViewModel.showControls()
            EditorPanelHolder(editorViewModel).drawEffectsPanel(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 14)
        }
    }

    fun renderMediaThumbnail(mediaItem: MediaItem, composer: r_2, changed: Int) {
        composer.Y(1509997421)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(mediaItem)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val namingStrategy: AssetImageRenderer = cache as AssetImageRenderer
            val mediaType = mediaItem.mediaType

            namingStrategy.render(
                when (mediaType.ordinal) {
                    0 -> "ic_media_video.png"
                    1 -> "ic_media_audio.png"
                    2 -> "ic_media_video.png"
                    else -> throw O2.c_2(0)
                },
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                    Dimens.iconPadding
                ),
                if (mediaItem.mediaType == MediaType.PHOTO) {
                    y0.s_2.k
                } else {
                    AppColors.palette.iconTint
                },
                composer,
                0,
                0
            )
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = MediaThumbnailRecompose(this, mediaItem, changed, 1)
        }
    }

    fun renderTimelineRange(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(906469926)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.label, false)
            editorViewModel.resetToggles()

            val (leftVM, rightVM) = editorViewModel.canvasRatioPair
            // The range is limited by the shorter of the two timelines. For durations 600000 and
            // 1000000, `maxDuration` is 600000.
            val maxDuration =
                min(leftVM.getTimelineDuration(), rightVM.getTimelineDuration())

            val transition = leftVM.transition
            // A default duration is set only when there is no transition yet. An existing
            // transition keeps its own duration.
            if (transition.transitionType == TransitionType.NONE) {
                val halfDuration = maxDuration / 2
                TransitionProcessModel(15, null, null)
                // The default is half the shorter timeline, capped at 400000. For example, 600000
                // gives 300000 and 2000000 gives 400000.
                val transitionDuration = min(halfDuration, 400000L)
                transition.transitionDuration = transitionDuration
            }
            val param1Fileconfigmodel: String = leftVM.getLabel()
            val endTime = leftVM.endTime
            val currentTransition = leftVM.transition
            // The position is the midpoint of the transition, measured from `endTime`. With
            // endTime 5000000 and duration 400000, the result is 5200000.
            val param2Fileconfigmodel: Long = currentTransition.transitionDuration / 2 + endTime
            val param4Fileconfigmodel: EditorViewModel = contentState as EditorViewModel

            WatermarkPanel(
                param1Fileconfigmodel,
                param2Fileconfigmodel,
                maxDuration,
                currentTransition,
                param4Fileconfigmodel
            )
                .renderWatermarkOptions(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 16)
        }
    }

    fun showPermissionDialog(canOpenSettings: Boolean) {
        val act = contentState as Activity
        val permissionOwner = job as EditorContext
        // A null value on the owner means the permission type was never set, which throws
        // UninitializedPropertyAccessException before any dialog is built.
        val needPermissionTypeForCurrentScreen = permissionOwner.contentState as String?
            ?: throw UninitializedPropertyAccessException("needPermissionTypeForCurrentScreen")

        val title =
            if (needPermissionTypeForCurrentScreen == "NEED_STORAGE_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_AUDIO_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_VIDEO_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_IMAGE_PERMISSION"
            ) {
                act.getString(2131886474)
            } else if (needPermissionTypeForCurrentScreen ==
                "NEED_ALL_PERMISSION"
            ) {
                // For NEED_ALL_PERMISSION, the text depends on whether POST_NOTIFICATIONS is
                // already granted, so the same type can show different text at different times.
                if (C1.c_2.checkSelfPermission(
                        act,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    act.getString(2131886222)
                } else {
                    act.getString(2131886474)
                }
            } else {
                act.getString(2131886222)
            }
        val dialogMsg =
            if (needPermissionTypeForCurrentScreen == "NEED_STORAGE_PERMISSION") {
                act.getString(2131886460)
            } else if (needPermissionTypeForCurrentScreen == "NEED_AUDIO_PERMISSION") {
                act.getString(2131886451)
            } else if (needPermissionTypeForCurrentScreen == "NEED_IMAGE_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_VIDEO_PERMISSION"
            ) {
                act.getString(2131886461)
            } else if (needPermissionTypeForCurrentScreen ==
                "NEED_ALL_PERMISSION"
            ) {
                if (C1.c_2.checkSelfPermission(
                        act,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    act.getString(2131886431)
                } else {
                    act.getString(2131886460)
                }
            } else {
                act.getString(2131886431)
            }

        val clickListener =
            PermissionDialogClickListener(canOpenSettings, this)

        val layoutInflater = LayoutInflater.from(act)
        val dialogView = layoutInflater.inflate(2131558524, null, false)
        val builder = B3.A_2(act, 2131951935)
        val tvTitle: TextView? = dialogView.findViewById(2131362366)
        val tvNegativeBtn: TextView? = dialogView.findViewById(2131362379)
        if (tvNegativeBtn != null) {
            tvNegativeBtn.text = title
        }
        if (tvTitle != null) {
            tvTitle.text = dialogMsg
        }
        val alertParams = builder.t as i.d_2
        alertParams.j = dialogView
        alertParams.f = false
        val dialog = builder.j()
        dialog.setOnShowListener(
            PermissionDialogShowListener(
                clickListener,
                dialog,
            )
        )
        // Showing a dialog for a finishing or destroyed activity fails with a window token error,
        // so in that case the dialog is built but never shown.
        if (!act.isFinishing && !act.isDestroyed) {
            dialog.show()
        }
    }

    fun renderVolumeControls(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(394869419)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.label, false)

            // Snapping and tracking are switched off before the feature view is set and the volume
            // panel is drawn.
            editorViewModel.setSnapEnabled(false)
            editorViewModel.isTracking.c(false)
            editorViewModel.setFeatureView(selectedFeature)

            val volumeList =
                ((editorViewModel.projectState.config as VisualConfigModel)
                    .getVolumeList())

            TextContainerUtils(
                editorViewModel,
                volumeList,
                editorViewModel.playheadPosition,
                editorViewModel.maxVolume,
                editorViewModel.selectedFile.value as FileConfigModel,
            ).render(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 15)
        }
    }

    fun releasePlayer() {
        (contentState as MediaPlayer?)?.apply {
            // MediaPlayer throws IllegalStateException from isPlaying or stop in an invalid state.
            // The exception is caught here so that release still runs.
            try {
                if (isPlaying) {
                    stop()
                }
            } catch (e: IllegalStateException) {
                //no-op
            }
            try {
                release()
            } catch (e: IllegalStateException) {
                //no-op
            }
        }
        // The field is cleared so that a later call does not touch the released player again.
        contentState = null
        (scope as Handler).removeCallbacks(job as PlaybackTicker)
    }

    fun renderLabel(changed: Int, composer: r_2) {
        composer.Y(-1066228324)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val labelState = com.bumptech.glide.c_2.C(
                (cache as WatermarkPanel).annotationType as O3.a_2,
                composer
            )
            val empty = m_2.a
            var focusRequester = composer.K()
            // The focus requester and its effect are created only when the slot is empty, not when
            // `this` changes, so the same requester survives recompositions.
            if (focusRequester === empty) {
                focusRequester = w0.o_2()
                composer.h0(focusRequester)
            }
            focusRequester as w0.o_2
            var focusEffect = composer.K()
            if (focusEffect === empty) {
                focusEffect = FocusRequestEffect(focusRequester, null, 2)
                composer.h0(focusEffect)
            }
            f0.b_2.e(focusEffect as Ia.n_2, composer, ua.y_2.a)
            val labelText = labelState.value as String
            var onClick = composer.K()
            if (onClick === empty) {
                onClick = ClickActions(12)
                composer.h0(onClick)
            }
            val fieldModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.a_2.d(r0.o_2.r, null, onClick as Ia.a_2, 15),
                focusRequester
            )
            val colors = AppDefaults.defaultLocale
            val separatorColor = colors.separatorPrimary
            val contentColor = colors.contentDefaultPrimary
            val fieldColors = Y.i1_2.c(contentColor, contentColor, separatorColor, composer, 2097110)
            val changedThis = composer.h(this)
            var onValueChange = composer.K()
            // Unlike the focus requester, the value-change handler is rebuilt whenever `this`
            // changes, so edits reach the current instance.
            if (changedThis || onValueChange === empty) {
                onValueChange = EditorOptionHandler(this, 1)
                composer.h0(onValueChange)
            }
            Y.t1_2.a(
                labelText,
                onValueChange as Ia.k,
                fieldModifier,
                false,
                null,
                ComposeLambdaCache.fieldLabel,
                null,
                null,
                null,
                2,
                0,
                null,
                fieldColors,
                composer,
                12582912,
                196608,
                491384
            )
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = EditorActionInvoker(this, changed, 2)
        }
    }

    fun onPointerEvent(pointerEvent: K0.m_2) {
        // Events are forwarded only while the state is Dispatching. Missing coordinates in that
        // state throw instead of being skipped.
        if ((cache as K0.A_2?) == K0.A_2.Dispatching) {
            val coords = contentState as O0.x_2?
                ?: throw IllegalStateException("layoutCoordinates not set")
            K0.t_2.f(
                pointerEvent,
                coords.R(0L),
                Ab.l_2(job as K0.B_2, 7),
                true,
            )
        }
        // The state is reset after every event, dispatched or not, so each Dispatching lasts for a
        // single event.
        cache = K0.A_2.NotDispatching
    }

    fun renderDragHint(changed: Int, composer: r_2) {
        composer.Y(1919605121)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val hintHeight = AppDefaults.scaleDp(20.0f)
            val hintModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(r0.o_2.r, hintHeight),
                    1.0f
                ),
                0.0f,
                AppDefaults.scaleDp(4.0f),
                1
            )
            // Box layout node holding the hint text
            val measurePolicy = F.q.d(r0.a_2.c, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = r0.a_2.c(composer, hintModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materializedModifier)

            val actionButtonHost = job as ActionButtonHost
            val textColor = AppDefaults.defaultLocale.contentDefaultTertiary
            val textStyle = TextStyles.boldSmall
            actionButtonHost.renderText(
                TextAttributeModel("Drag to listen out the sound", textStyle, textColor, null, null, null, 504),
                false,
                null,
                composer,
                0,
                6
            )
            composer.p(true)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = HintRecompose(this, changed, 4)
        }
    }

    /**
     * Reconciles the live entries in `scope` with a new configuration list. Any key can appear
     * only once. Each configuration is paired with an existing entry or a new one. Active entries
     * whose key is gone are torn down. Then both lists are rebuilt in the order of
     * `configurations`.
     */
    fun updateConfigurations(configurations: ArrayList<M3.l_2>) {
        val audioAssetManager = contentState as L9.c_2
        val renderers = scope as ArrayList<M3.c_2>
        val uniqueKeys = configurations.mapTo(HashSet()) { it.a }
        // Duplicate keys would let two configurations claim the same entry from `rendererMap`, so
        // this throws IllegalStateException before anything is created or destroyed.
        check(uniqueKeys.size == configurations.size) { "Configurations must be unique" }

        val rendererMap = renderers.associateBy { it.b() }

        // Pair each configuration with an existing or newly created entry
        val tracks =
            configurations.map { config ->
                val key = config.a
                val shouldKeepAudio = config.a
                val state = config.b
                // An existing M3.a_2 is reused as is, whatever the target state. Its state is
                // settled in the final loop.
                when (val renderer = rendererMap[key]) {
                    is M3.a_2 -> Pair(renderer, state)

                    is M3.b_2 -> {
                        when (state.ordinal) {
                            // For ordinal 0, an inactive entry stays inactive and keeps the
                            // instance it already has.
                            0 -> Pair(renderer, state)

                            1 -> {
                                // Ordinals 1 and 2 turn an inactive entry into a new track,
                                // passing `renderer.b` into the creation call.
                                val created = C3.a_2.A(audioAssetManager, shouldKeepAudio, renderer.b, 4)
                                a.a_2.p(created.c)
                                Pair(created, state)
                            }

                            2 -> {
                                val created = C3.a_2.A(audioAssetManager, shouldKeepAudio, renderer.b, 4)
                                a.a_2.p(created.c)
                                Pair(created, state)
                            }

                            else -> throw O2.c_2(0)
                        }
                    }

                    null ->
                        when (state.ordinal) {
                            // With no previous entry and ordinal 0, a fresh M3.b_2 is made with a
                            // null second argument.
                            0 -> Pair(M3.b_2(shouldKeepAudio, null), state)

                            1 -> {
                                val newTrack = C3.a_2.A(audioAssetManager, shouldKeepAudio, null, 6)
                                a.a_2.p(newTrack.c)
                                Pair(newTrack, state)
                            }

                            2 -> {
                                val newTrack = C3.a_2.A(audioAssetManager, shouldKeepAudio, null, 6)
                                a.a_2.p(newTrack.c)
                                Pair(newTrack, state)
                            }

                            else -> throw O2.c_2(0)
                        }

                    else -> throw O2.c_2(0)
                }
            }

        // Destroy active entries that are no longer in the new configuration
        for (renderer in rendererMap.values) {
            // Only active entries have anything to tear down. Inactive ones and keys still present
            // are skipped, so a key that stays in the list is never destroyed here.
            val activeEntry = renderer as? M3.a_2
            if (activeEntry == null || uniqueKeys.contains(renderer.b())) {
                continue
            }
            // The teardown sequence here matches the one used for ordinal 0 below.
            activeEntry.f.e()
            a.a_2.s(activeEntry.c)
            activeEntry.e.b()
        }

        // Both lists are cleared only after stale entries are destroyed. They are then refilled
        // from `tracks`, so they end up in configuration order.
        renderers.clear()
        val audioTrackHolders = (job as M3.i_2).a
        audioTrackHolders.clear()

        for ((audioTrack, state) in tracks) {
            var entry: M3.c_2 = audioTrack
            if (audioTrack is M3.a_2) {
                when (state.ordinal) {
                    // Going back to ordinal 0, `audioTrack.d.K()` is read before teardown, and its
                    // result goes into the new M3.b_2. Moving this line after the teardown calls
                    // would change what gets stored.
                    0 -> {
                        val savedState = audioTrack.d.K()
                        audioTrack.f.e()
                        a.a_2.s(audioTrack.c)
                        audioTrack.e.b()
                        entry = M3.b_2(audioTrack.a, savedState)
                    }

                    // Ordinal 1 keeps the track in `audioTrackHolders` and calls the transition
                    // only when `c.s` is not already CREATED, so repeating the same configuration
                    // does nothing.
                    1 -> {
                        audioTrackHolders.add(audioTrack)
                        if (audioTrack.c.s != R3.c_2.CREATED) {
                            audioTrack.f.e()
                            a.a_2.X(audioTrack.c)
                        }
                    }

                    // Ordinal 2 works the same way but targets RESUMED. Only tracks in ordinal 1
                    // or 2 end up in `audioTrackHolders`.
                    2 -> {
                        audioTrackHolders.add(audioTrack)
                        if (audioTrack.c.s != R3.c_2.RESUMED) {
                            audioTrack.f.d()
                            a.a_2.T(audioTrack.c)
                        }
                    }

                    else -> throw O2.c_2(0)
                }
            } else if (audioTrack !is M3.b_2) {
                throw O2.c_2(0)
            }
            renderers.add(entry)
        }
    }
}
