package app.core2

import B7.FeatureScreen
import C8.MediaView
import D3.KeyEntry
import D3.ValueEntry
import I6.ComposeComponents
import I7.I_2
import I7.TimelineState
import J2.SelectionToolbar
import K7.ToggleState
import M3.Entry
import Mc.Analytics
import N1.SelectionModel
import R8.ScreenSize
import V6.EditorViewModel
import W2.WrapperHandler
import W5.AppTheme
import Z6.ItemDetails
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.compose.foundation.layout.LayoutWeightElement
import b8.MediaColors
import cc.z_2
import app.ui.dimens.Spacing
import f0.h0_2
import f0.m_2
import f0.r_2
import fc.W_2
import app.canvas.IconNames
import app.canvas.Typography
import h8.MediaType
import app.ui5.ToggleSpecs
import app.draft2.WatermarkDraftModel
import model.IconSizes
import model.ViewWrapper
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import r0.o_2
import app.model2.IconSpec
import app.model2.TextSpec
import u.p_2
import w8.MediaItem

/** Shared holder whose [kind] decides what the four untyped fields hold. */
class EditorContext(
    @JvmField var contentState: Any?,
    @JvmField var cache: Any?,
    @JvmField var scope: Any?,
    @JvmField var job: Any?,
    @JvmField val kind: Int,
) : F4.b_2, Kb.e_2 {
    companion object {
        @JvmField
        var instance: EditorContext? = null
    }

    /**
     * Kinds 18, 21 and 29 each fill their own fields. Any other kind gets a main-looper Handler in
     * scope and a task built from this in job. Kind 24 is set only by the watermark constructor.
     */
    constructor(kind: Int) : this(null, null, null, null, kind) {
        when (kind) {
            18 -> {
                contentState = u.e_2(0)
                cache = SparseArray<Any?>()
                scope = p_2(null)
                job = u.e_2(0)
            }
            21 -> {
                // cache starts as an empty array. scope holds the notification and media-read
                // permissions, and job holds the storage-write permission.
                cache = arrayOf<String>()
                scope = arrayOf(
                    "android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES",
                )
                job = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            29 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(K1.j(1))
                cache = HashMap<Any?, Any?>()
                scope = ReferenceQueue<Any>()
                contentState = executor
                // cache, scope and contentState are all set before execute, so the task built from
                // this sees them filled. The single-thread executor runs its tasks one at a time,
                // in submission order.
                executor.execute(Ac.d_2(this, 10))
            }
            else -> {
                scope = Handler(Looper.getMainLooper())
                job = Ac.d_2(this, 3)
            }
        }
    }

    /** Holder for a watermark draft and the listener told about its changes. */
    constructor(
        evmListener: EditorViewModel,
        watermarkDraftModel: WatermarkDraftModel,
    ) : this(null, null, null, null, 24) {
        contentState = evmListener
        cache = watermarkDraftModel
        // scope and job start from the draft's enabled and state values as they are at
        // construction.
        scope = fc.M_2.b(watermarkDraftModel.enabled)
        job = fc.M_2.b(watermarkDraftModel.state)
        fc.M_2.b(false)
    }

    /**
     * The draft is written first, then the enabled flow, and only after that is the listener told,
     * so it sees the new value in both places.
     */
    fun setEnabled(enabled: Boolean) {
        (cache as WatermarkDraftModel).enabled = enabled
        val enabledFlow = scope as W_2
        enabledFlow.h(null, enabled)
        (contentState as EditorViewModel).onWatermarkChanged()
    }

    fun composeStateIcon(changed: Int, composer: r_2, active: Boolean) {
        composer.Y(1232806335)
        var dirty: Int
        // Each tracked input has a bit pair. When the caller leaves the pair for active at 0
        // (changed and 6), it is filled here with 4 or 2. Otherwise the caller's bits are kept.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(active)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The receiver's pair is 0x30 and is filled in the same way with 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        // The mask 0x13 keeps bit 0 and the low bit of each pair. The result equals 18 only when
        // the pairs hold 2 and 16 and bit 0 is clear. This is the only case that can reach the
        // skipping branch.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val size = AppTheme.dp(48.0f)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.j(o_2.r, size),
                AppTheme.colors.buttonBackground, y0.o_2.a,
            )
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val components = job as ComposeComponents
            val icon = IconSpec(
                if (active) IconNames.checkedIcon else IconNames.uncheckedIcon, 0, IconSizes.large,
                AppTheme.colors.textPrimary, null, 0, 0, null, 0, 2034,
            )
            components.drawIcon(icon, false, null, composer, 0, 6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            // The stored callback gets the original changed, not dirty.
            restartScope.d = Z6.d_2(this, active, changed, 0)
        }
    }

    fun startTimedJob(delay: Long, first: H.x_2, second: H.x_2) {
        // cancelTimedJob runs while the previous value is still in job, before it is overwritten
        // with the new one.
        cancelTimedJob()
        job = z_2.A(
            scope as U9.a_2,
            null,
            null,
            I_2(this, delay, first, second, null, 0),
            3,
        )
    }

    fun composeLabeledRow(
        element: LayoutWeightElement,
        composer: r_2,
        changed: Int,
    ) {
        val details = scope as ItemDetails
        composer.Y(760952660)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(element)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.e(element, AppTheme.dp(40.0f)),
                0.0f, AppTheme.dp(4.0f), 1,
            )
            val measurePolicy = F.v_2.a(F.k.g, r0.a_2.g, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val name = details.item.name
            val nameColor = AppTheme.colors.textPrimary
            val baseStyle = Typography.body
            val nameStyle = b1.O_2.a(baseStyle, 0L, Fc.d_2.x(12), null, null, 0L, 0, 0L, null, null, 16777213)
            val nameSpec = TextSpec(name, nameStyle, nameColor, null, null, null, 504)
            // Only the receiver's bits (0x70) are forwarded. The bits for element are dropped
            // because element is not passed on.
            val textChanged = dirty and 0x70
            drawTextLine(nameSpec, composer, textChanged)
            val size = ItemDetails.formatSize(details.item.size)
            val sizeColor = AppTheme.colors.textSecondary
            drawTextLine(TextSpec(size, baseStyle, sizeColor, null, null, null, 504), composer, textChanged)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = B8.a_2(this, changed, 23, element)
        }
    }

    fun composeToggleRow(changed: Int, composer: r_2) {
        val specs = scope as ToggleSpecs
        composer.Y(-1239696747)
        // With no other parameter, the receiver uses the lowest pair (4 or 2), and the skip test
        // compares dirty and 3 with 2.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // active.value can be null and is passed on as Boolean? with no default.
            val active = com.bumptech.glide.c_2.C((job as ToggleState).activeFlow, composer)
            val components = cache as ComposeComponents
            val icon = IconNames.toggleIcon
            val title = AppTheme.strings.toggleTitle
            val header = ToggleSpecs.header(icon, title)
            val titleContent = n0.c_2.e(-701624757, K7.b_2(this), composer)
            val changedFirst = composer.h(this)
            var rememberedFirst = composer.K()
            val empty = m_2.a
            // The callback is rebuilt only when this differs or the slot is still empty. While the
            // receiver is unchanged, the same instance is reused on every pass.
            if (changedFirst || rememberedFirst == empty) {
                rememberedFirst = K7.a_2(this, 1)
                composer.h0(rememberedFirst)
            }
            val onClick = rememberedFirst as Ia.a_2
            val changedSecond = composer.h(this)
            var rememberedSecond = composer.K()
            if (changedSecond || rememberedSecond == empty) {
                rememberedSecond = K7.a_2(this, 2)
                composer.h0(rememberedSecond)
            }
            val onLongClick = rememberedSecond as Ia.a_2
            val subtitle = AppTheme.strings.toggleSubtitle
            val colors = AppTheme.colors
            val textColor = colors.textPrimary
            val accentColor = colors.accent
            val inactiveColor = colors.inactive
            components.drawToggleItem(
                header,
                titleContent,
                onClick,
                onLongClick,
                ToggleSpecs.label(subtitle, textColor, accentColor, inactiveColor),
                null,
                active.value as Boolean?,
                composer,
                32824,
                32,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = K7.b_2(this, changed, 2)
        }
    }

    fun composeWeightedRow(changed: Int, composer: r_2, enabled: Boolean) {
        composer.Y(-1679740122)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f),
                    AppTheme.dp(72.0f),
                ),
                AppTheme.dp(12.0f),
            )
            val measurePolicy = F.d0_2.a(F.k.g(AppTheme.dp(8.0f)), r0.c_2.B, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
            WeightedItem(
                LayoutWeightElement(1.0f, true),
                enabled,
                composer,
                (dirty shl 3) and 0x3f0,
            )
            // Shifting right by 3 brings the receiver's bits down from 0x70 to 0xe, which is the
            // first slot of this call.
            drawCloseIcon((dirty shr 3) and 0xe, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Z6.d_2(this, enabled, changed, 1)
        }
    }

    /** Maps each stored entry to a value entry, or to a key-only entry when it has no value. */
    fun mapEntries(): ArrayList<Any> {
        @Suppress("UNCHECKED_CAST")
        val entries = scope as ArrayList<Entry>
        // The capacity equals the entry count because exactly one item is added per stored entry.
        // An empty scope list gives an empty result.
        val list = ArrayList<Any>(entries.size)
        for (entry in entries) {
            val value = entry.value()
            list.add(if (value != null) ValueEntry(entry.key(), value) else KeyEntry(entry.key()))
        }
        return list
    }

    fun composeMediaItem(item: MediaItem, composer: r_2, changed: Int) {
        val handler = contentState as WrapperHandler
        composer.Y(1452877464)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val mediaType = item.mediaType
            val base = o_2.r
            val fill = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            // Photos get no overlay; everything else gets a gradient shading at the bottom.
            val overlay: r0.r_2 = when (mediaType) {
                MediaType.PHOTO -> base
                else -> {
                    val transparent = y0.s_2.k
                    val shade = MediaColors.shade
                    val colors = arrayOf(
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(shade),
                    )
                    androidx.compose.foundation.a_2.a(base, r8.a_2.s(14, q0.l_2.o(colors)), null, 6)
                }
            }
            val modifier = fill.d(overlay)
            val measurePolicy = F.q.d(r0.c_2.y, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            (scope as MediaView).draw(
                item, 0L, null,
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        Math.min(ScreenSize.width, ScreenSize.height).toFloat() * 16,
                    ),
                    Spacing.small,
                ),
                null, true, composer, (dirty and 0xe) or 0x30000,
                22,
            )
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = P8.d_2(this, item, changed, 0)
        }
    }

    fun getClassDescriptor(classId: xb.b_2, list: List<Int>): Ya.e_2 {
        return (job as Nb.e_2).invoke(Ya.z_2(classId, list)) as Ya.e_2
    }

    fun composeSelectionBar(list: ArrayList<*>, composer: r_2, changed: Int) {
        composer.Y(-566865658)
        var dirty = (if (composer.h(list)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val selection = job as SelectionModel
            // Only shown while selecting with more than one item.
            if (!((selection.enabled as h0_2).value as Boolean) || list.size <= 1) {
                val restartScope = composer.r()
                if (restartScope != null) {
                    restartScope.d = M8.a_2(this, list, changed, 0)
                }
                return
            }
            contentState as SelectionToolbar
            val modifier = androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f)
            val alignment = r0.c_2.B
            val changedThis = composer.h(this)
            var remembered = composer.K()
            if (changedThis || remembered == m_2.a) {
                remembered = A2.t_2(this, 26)
                composer.h0(remembered)
            }
            Fc.d_2.b(modifier, null, null, null, alignment, null, false, null, remembered as Ia.k, composer, 196608, 478)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope == null) {
            return
        }
        restartScope.d = M8.a_2(this, list, changed, 1)
    }

    fun composeFeatureView(feature: ViewWrapper, composer: r_2, changed: Int) {
        val viewModel = contentState as EditorViewModel
        composer.Y(1911476676)
        var dirty: Int
        if ((changed and 6) == 0) {
            // The feature is tracked by its ordinal, so two wrappers with the same ordinal count
            // as unchanged.
            dirty = (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // These calls run every time this branch executes. Each pass logs the event again and
            // repeats the selection, the open flag and the refresh.
            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            viewModel.selectFeature(feature)
            viewModel.setFeatureOpen(true)
            viewModel.refreshFeatures()
            val changedFirst = composer.h(this)
            var rememberedFirst = composer.K()
            val empty = m_2.a
            if (changedFirst || rememberedFirst == empty) {
                rememberedFirst = V6.g_2(this, 10)
                composer.h0(rememberedFirst)
            }
            val onBack = rememberedFirst as Ia.a_2
            val changedSecond = composer.h(this)
            var rememberedSecond = composer.K()
            if (changedSecond || rememberedSecond == empty) {
                rememberedSecond = V6.g_2(this, 11)
                composer.h0(rememberedSecond)
            }
            val onDone = rememberedSecond as Ia.a_2
            val featureState = viewModel.featureState
            val changedThird = composer.h(this)
            var rememberedThird = composer.K()
            if (changedThird || rememberedThird == empty) {
                rememberedThird = V6.g_2(this, 12)
                composer.h0(rememberedThird)
            }
            val onReset = rememberedThird as Ia.a_2
            FeatureScreen(onBack, onDone, viewModel, featureState, onReset).draw(0, composer)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = V6.f_2(this, feature, changed, 10)
        }
    }

    /** Scrolls the timeline by [delta], clamped to its range, and moves both scroll states along. */
    suspend fun scrollBy(delta: Float, first: H.x_2, second: H.x_2, notifySeek: Boolean) {
        val viewModel = contentState as EditorViewModel
        val timeline = cache as TimelineState
        val position = timeline.scrollPosition()
        val maxScroll = timeline.maxScroll
        val target = F3.c_2.o(position + delta, 0.0f, (maxScroll.current() as Number).toFloat())
        val duration = timeline.totalDuration
        // The time is the scrolled fraction of maxScroll multiplied by totalDuration. For example,
        // a target of 150 with a maxScroll of 1000 and a duration of 20000 gives 3000. A maxScroll
        // of 0 makes the division NaN or infinite, and toLong turns those into 0 or
        // Long.MAX_VALUE.
        val time = (target / (maxScroll.current() as Number).toFloat() * duration).toLong()
        val scrollDelta = target - position
        // scrollDelta is measured from target rather than from delta, so a nonzero delta can still
        // give zero here. In that case only a zero delta event is sent, and there is no dispatch,
        // seek or update.
        if (scrollDelta == 0.0f) {
            timeline.scrollDeltaEvents.c(0.0f)
            return
        }
        // Offset (-scrollDelta, 0) packed as two float bit patterns in one long.
        timeline.dispatchScroll(
            ((-scrollDelta).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
        )
        viewModel.seekTo(time)
        // This is read after seekTo, so the published position follows the new seek.
        timeline.positionEvents.c(timeline.playback.position())
        if (notifySeek) {
            // The direction comes from the requested delta, not from the applied scrollDelta, so a
            // forward request that moved nothing past an edge still reports forward.
            viewModel.onSeek(time, delta >= 0.0f)
        }
        timeline.requestUpdate()
        // Both scroll states move by the applied scrollDelta rather than the raw delta, which
        // keeps them in step with the dispatched offset.
        com.bumptech.glide.c_2.B(first, scrollDelta)
        com.bumptech.glide.c_2.B(second, scrollDelta)
    }
}
