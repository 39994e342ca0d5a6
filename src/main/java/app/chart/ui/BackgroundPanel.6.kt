package app.chart.ui

import F.q
import F.v_2
import Q0.i_2
import android.text.Layout
import app.audio.AudioEditorAction
import app.audio.AudioEditorState
import app.background.BackgroundLambda
import app.background.BackgroundViewModel
import app.chart.ComposeComponents
import app.common.SharedActions
import data.AppDefaults
import app.dialog.DialogContent
import app.editor3.EditorViewModel
import app.layout.Paddings
import app.slider.defaults.MediaConstants
import app.model.IconSize
import app.model.LoadState
import app.model.OperationResult
import app.model.SpacerLevel
import app.output.OutputFileActions
import app.output.OutputFileContent
import app.output.OutputFileState
import app.overlay.OverlayComposables
import app.overlay.OverlayContent
import app.overlay.OverlayState
import app.panel.PanelActions
import app.panel.PanelContent
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.style.ColorSets
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.theme.StyleFactory
import app.ui5.UiComponents
import b1.t_2
import f0.m_2
import f0.r_2
import java.text.Bidi
import java.util.concurrent.Executor
import qb.n_2

/**
 * [kind] selects which content [renderContent] draws.
 *
 * Members used here and declared elsewhere in the class:
 *   fun showPromo(flags: Int, composer: r_2)
 *   fun showHeader(flags: Int, composer: r_2)
 *   fun getBidi(index: Int): Bidi?
 *   fun onFeatureViewOpened(type: LoadState)
 *   fun renderFooter(flags: Int, composer: r_2)
 *   fun content(flags: Int, composer: r_2)
 *   fun getOffset(index: Int): Int
 *   fun findWordBoundary(index: Int, other: Int): Int
 *   fun composeAudioPlayer(flags: Int, composer: r_2)
 *   fun composeVideo(flags: Int, composer: r_2)
 *   fun composeFeatures(flags: Int, composer: r_2)
 *   fun renderProcessControls(flags: Int, composer: r_2)
 *   fun renderEffect(flags: Int, composer: r_2)
 *   fun renderBackgroundSection(flags: Int, composer: r_2)
 *   fun renderFrameBackgroundSection(flags: Int, composer: r_2)
 *   fun renderPatternSection(flags: Int, composer: r_2)
 *   fun renderImageSection(flags: Int, composer: r_2)
 *   fun renderBlurSection(flags: Int, composer: r_2)
 */
class BackgroundPanel(
    @JvmField val kind: Int,
) : F4.b_2, t_2, n_2 {

    /**
     * Each field is typed Any and cast at the point of use. host is read as OutputFileState,
     * EditorViewModel, Layout or a ta.a_2 depending on the method, so only methods matching the
     * assigned value may run. Any other cast throws ClassCastException, and reading a field before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var host: Any

    /**
     * adapter is also read by findLineIndex as the sorted offset list, and by getCursorX through
     * it.
     */
    lateinit var adapter: Any

    lateinit var controlsHost: Any

    lateinit var binding: Any

    lateinit var axisHelper: Any

    fun renderConfirmDialog(x1: Int, composer: r_2) {

        val styleFactory = axisHelper as StyleFactory

        val fileState = host as OutputFileState

        composer.Y(268800072)

        val x = x1 or

            if (composer.h(this)) 0x4 else 0x2

        if (composer.N(x and 0x1, x and 0x3 != 0x2)) {

            val visible = com.bumptech.glide.c_2.C(fileState.confirmDialogVisible, composer)

            val components = adapter as ComposeComponents

            val iconName = AppStrings.alertIcon

            val size = fileState.pendingItems.size

            val strings = AppDefaults.strings

            // Example: 3 pending items give confirmLabel + " 3 " + itemsPlural + "?". Counts of 0
            // and 1 both take itemSingular.
            val text = strings.confirmLabel + " " + size + " " +

                (if (size > 1) strings.itemsPlural else strings.itemSingular) + "?"

            val colors = ColorSets.current

            val iconColor = colors.accent

            val icon = IconAttributeModel(iconName, size = IconSize.lg, color = iconColor)

            val style = TextStyles.body

            val textColor = colors.accent

            val title = TextAttributeModel(text, style, textColor)

            val dialogContent = DialogContent(icon, title)

            val body = n0.c_2.e(-1145956398, OutputFileContent(this, 8), composer)

            // Both actions capture this panel. They are rebuilt when dirtySelf is 4 or
            // composer.h(this) is true, and reused otherwise until the stored value is empty.
            val dirtySelf = x and 0xe

            val dismissInvalid = dirtySelf == 4 || composer.h(this)

            var dismiss = composer.K()

            val empty = m_2.a

            if (dismissInvalid || dismiss === empty) {

                dismiss = OutputFileActions(this, 6)

                composer.h0(dismiss)

            }

            val dismissAction = dismiss as Ia.a_2

            val confirmInvalid = dirtySelf == 4 || composer.h(this)

            var confirm = composer.K()

            if (confirmInvalid || confirm === empty) {

                confirm = OutputFileActions(this, 7)

                composer.h0(confirm)

            }

            val confirmAction = confirm as Ia.a_2

            val dismissLabel = AppDefaults.strings.dismissLabel

            val dismissStyle = styleFactory.buttonStyle(

                dismissLabel,

                colors.text,

                colors.buttonBackground,

                colors.buttonBorder

            )

            val confirmLabel = AppDefaults.strings.confirmLabel

            components.confirmDialog(

                dialogContent,

                body,

                dismissAction,

                confirmAction,

                dismissStyle,

                styleFactory.buttonStyle(confirmLabel, colors.confirmText, colors.confirmBackground, y0.s_2.k),

                visible.value as Boolean,

                composer,

                294968,

                0

            )

        } else {

            composer.Q()

        }

        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = OutputFileContent(

                this,

                x1,

                9

            )

        }

    }

    fun renderHeader(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(1036158957)



        val x = x1 or

            if (composer.h(this)) 0x4 else 0x2



        if (composer.N(x and 0x1, x and 0x3 != 0x2)) {

            // Both sizes go through AppDefaults.scale, so 106 and 12 are unscaled values.
            val height = AppDefaults.scale(106.0f)

            val modifier = androidx.compose.foundation.layout.a_2.o(

                androidx.compose.foundation.layout.c_2.e(r0.o_2.r, height),

                0.0f,

                AppDefaults.scale(12.0f),

                1

            )

            val measurePolicy = q.d(r0.c_2.r, false)

            val keyHash = java.lang.Long.hashCode(composer.T)

            val localMap = composer.l()

            val materialized = r0.a_2.c(composer, modifier)

            val constructor = i_2.b

            composer.a0()

            if (composer.S) {

                composer.k(constructor)

            } else {

                composer.k0()

            }

            f0.b_2.v(i_2.e, composer, measurePolicy)

            f0.b_2.v(i_2.d, composer, localMap)

            val setKeyHash = i_2.f

            if (composer.S || composer.K() != keyHash) {

                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)

            }

            f0.b_2.v(i_2.c, composer, materialized)

            showHeader(x and 0xe, composer)

            composer.p(true)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = PanelContent(

                this,

                x1,

                3

            )

        }

    }

    fun renderActionRow(

        x: Int,

        composer: r_2

    ) {

        composer.Y(1827492340)

        val z = x or

            if (composer.h(this)) 0x4 else 0x2



        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            val result = com.bumptech.glide.c_2.C(

                (this.host as OutputFileState).deleteResult,

                composer

            )

            // Nothing to show until an operation has finished.

            if (result.value as OperationResult == OperationResult.NONE) {

                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = OutputFileContent(this, x, 5)

                }

                return

            }

            val components = adapter as ComposeComponents

            val styleFactory = axisHelper as StyleFactory

            // Only SUCCESS counts as saved. Every other non-NONE result shows the failure message
            // with error colours.
            val saved = result.value as OperationResult == OperationResult.SUCCESS

            val icon = styleFactory.components.icon(

                AppStrings.alertIcon,

                if (saved) ColorSets.current.success else ColorSets.current.error,

                IconSize.lg

            )

            val uiComponents = styleFactory.components

            val message = if (saved) AppDefaults.strings.successMessage else AppDefaults.strings.failureMessage

            val style = TextStyles.body

            val colors = ColorSets.current

            val textColor = colors.text

            val textAttr = uiComponents.text(message, style, textColor)

            val spacer = SpacerLevel.SPACER_LEV_4

            val padding = Paddings.padding(spacer, spacer)

            val background = if (saved) colors.successBackground else colors.errorBackground

            val radius = 12f

            val shape = L.f_2.a(radius)

            val modifier = qb.r_2.f(

                androidx.compose.foundation.a_2.b(r0.o_2.r, background, shape),

                L.f_2.a(radius)

            )

            val dialogContent = DialogContent(icon, textAttr, modifier, padding)

            // The dismiss action captures this panel, so it is rebuilt when the panel's flags or
            // composer.h(this) mark it as changed.
            val invalid = (z and 0xe) == 4 || composer.h(this)

            var dismiss = composer.K()

            if (invalid || dismiss === m_2.a) {

                dismiss = OutputFileActions(this, 0)

                composer.h0(dismiss)

            }

            components.messageDialog(dialogContent, dismiss as Ia.a_2, composer, 8)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = OutputFileContent(this, x, 6)

        }

    }



    /**
     * Every field must hold a provider here. controlsHost is read as an L9.c_2, not a ta.a_2. Each
     * call asks every provider again and builds a new I4.b_2.
     */
    override fun get(): Any {

        val executor = (host as ta.a_2).get() as Executor

        val registry = (adapter as ta.a_2).get() as E4.d_2

        val scheduler = (controlsHost as L9.c_2).get() as L9.c_2

        val store = (binding as ta.a_2).get() as K4.d_2

        val guard = (axisHelper as ta.a_2).get() as L4.c_2

        return I4.b_2(executor, registry, scheduler, store, guard)

    }



    fun renderContent(x2: Int, composer: r_2) {

        // kind selects which content this instance draws.

        when (kind) {

            4 -> {

                composer.Y(802412191)



                val x5 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x5 and 0x1, x5 and 0x3 != 0x2)) {

                    val dirtySelf = x5 and 0xe

                    renderStateContent(dirtySelf, composer)

                    renderEffect(dirtySelf, composer)

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = AudioEditorAction(

                        this,

                        x2,

                        6

                    )

                }

            }

            8 -> {

                val backgroundVM = adapter as BackgroundViewModel

                val editorVM = host as EditorViewModel



                composer.Y(-1184761857)



                val x3 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x3 and 0x1, x3 and 0x3 != 0x2)) {

                    val viewState = com.bumptech.glide.c_2.C(backgroundVM.screen, composer)



                    // These calls run on every pass through this branch, not once. needsRefresh is
                    // cleared and refresh() called before the background settings are applied.
                    backgroundVM.needsRefresh = false

                    backgroundVM.refresh()



                    editorVM.applySetting(backgroundVM.currentBackground)

                    editorVM.setActive(true)

                    editorVM.applySetting(MediaConstants.defaultBackground)

                    val value = viewState.value as LoadState

                    val intermediate = LoadState.INTERMEDIATE_BACKGROUND

                    editorVM.setIntermediateBackground(value == intermediate)



                    // The cases are LoadState ordinals, so reordering LoadState's entries changes
                    // which section is drawn. Every other ordinal draws the frame background and
                    // reports intermediate to onFeatureViewOpened, whatever the actual state is.
                    val activeMode = (viewState.value as LoadState).ordinal

                    when (activeMode) {

                        4 -> {

                            composer.W(801475440)



                            onFeatureViewOpened(LoadState.BgCOLOR)

                            renderBackgroundSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        5 -> {

                            composer.W(801638252)



                            onFeatureViewOpened(LoadState.BgPATTERN)

                            renderPatternSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        6 -> {

                            composer.W(801802800)



                            onFeatureViewOpened(LoadState.BgIMAGE)

                            renderImageSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        7 -> {

                            composer.W(801316658)



                            onFeatureViewOpened(LoadState.BgBLUR)

                            renderBlurSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        else -> {

                            composer.W(801939510)



                            onFeatureViewOpened(intermediate)

                            renderFrameBackgroundSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                    }

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = BackgroundLambda(

                        this,

                        x2,

                        7

                    )

                }

            }

            else -> {

                composer.Y(-112947286)



                val x4 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x4 and 0x1, x4 and 0x3 != 0x2)) {

                    val modifier = (adapter as UiComponents).screenModifier()

                    val measurePolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)

                    val keyHash = java.lang.Long.hashCode(composer.T)

                    val localMap = composer.l()

                    val materialized = r0.a_2.c(composer, modifier)

                    val constructor = i_2.b

                    composer.a0()

                    if (composer.S) {

                        composer.k(constructor)

                    } else {

                        composer.k0()

                    }

                    f0.b_2.v(i_2.e, composer, measurePolicy)

                    f0.b_2.v(i_2.d, composer, localMap)

                    val setKeyHash = i_2.f

                    if (composer.S || composer.K() != keyHash) {

                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)

                    }

                    f0.b_2.v(i_2.c, composer, materialized)

                    val dirtySelf = x4 and 0xe

                    showPromo(dirtySelf, composer)

                    renderHeader(dirtySelf, composer)

                    composer.p(true)



                    val sheetService = controlsHost as ComposeComponents

                    val invalid = composer.h(this)

                    var onAction = composer.K()

                    if (invalid || onAction === m_2.a) {

                        onAction = PanelActions(this, 0)

                        composer.h0(onAction)

                    }

                    sheetService.actionButton(

                        onAction as Ia.a_2,

                        composer,

                        0

                    )

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = PanelContent(

                        this,

                        x2,

                        1

                    )

                }

            }

        }

    }

    fun getHorizontalOffset(y: Int, isStart: Boolean): Float {

        val s = this.host as Layout

        var y2 = y

        val lineEnd = s.getLineEnd(s.getLineForOffset(y2))

        // An offset past the end of its line is clamped back to that end. Example: offset 15 on a
        // line ending at 12 is measured at 12.
        if (y2 > lineEnd) {

            y2 = lineEnd

        }

        // isStart picks the primary horizontal position, otherwise the secondary one. The two
        // differ only where text directions meet.
        return if (isStart) {

            s.getPrimaryHorizontal(y2)

        } else {

            s.getSecondaryHorizontal(y2)

        }

    }

    fun renderStateContent(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(1555424463)

        val z = x1 or

            if (composer.h(this)) 0x4 else 0x2

        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            val ordinal = (com.bumptech.glide.c_2.C((axisHelper as AudioEditorState).screen, composer).value as LoadState).ordinal

            // The cases are LoadState ordinals, so the order of LoadState's entries decides which
            // composable runs. Any unlisted ordinal falls through to content.
            when (ordinal) {

                8 -> {

                    composer.W(-751570016)

                    composeAudioPlayer(z and 0xe, composer)

                    composer.p(false)

                }



                29 -> {

                    composer.W(-751360580)

                    composeVideo(z and 0xe, composer)

                    composer.p(false)

                }



                25 -> {

                    composer.W(-751767362)

                    composeFeatures(z and 0xe, composer)

                    composer.p(false)

                }



                26 -> {

                    composer.W(-751466724)

                    renderProcessControls(z and 0xe, composer)

                    composer.p(false)

                }



                27 -> {

                    composer.W(-751663326)

                    renderFooter(z and 0xe, composer)

                    composer.p(false)

                }



                else -> {

                    composer.W(-751284258)

                    content(z and 0xe, composer)

                    composer.p(false)

                }

            }

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = AudioEditorAction(

                this,

                x1,

                10

            )

        }

    }



    /**
     * Horizontal caret position; at line starts and ends it resolves which side of a bidi run the caret belongs to.
     */
    fun getCursorX(

        first: Int,

        last: Boolean,

        second: Boolean

    ): Float {

        val hasError = this.host as Layout

        // Without second, no line-edge adjustment is made.
        if (!second) {

            return getHorizontalOffset(first, last)

        }

        val h_segment = c1.h_2.d(hasError, first, second)

        val h_left = hasError.getLineStart(h_segment)

        val wordEnd = hasError.getLineEnd(h_segment)

        // Only an offset exactly at a line's start or end is ambiguous between two runs. Any other
        // offset takes the plain position.
        if (first != h_left && first != wordEnd) {

            return getHorizontalOffset(first, last)

        }

        // Offset 0 and the text length skip the bidi work and fall through to the plain position
        // at the end.
        if (first != 0 && first != hasError.text.length) {

            val h_start = findLineIndex(first, second)

            // getParagraphDirection returns -1 for a right-to-left paragraph.
            var h_direction = hasError.getParagraphDirection(hasError.getLineForOffset(getOffset(h_start))) == -1

            val viewheight = findWordBoundary(wordEnd, h_left)

            val paragraphStart = getOffset(h_start)

            // createLineBidi takes offsets relative to the paragraph start. Example: a paragraph
            // starting at 40 and a line from 50 with viewheight 68 give createLineBidi(10, 28).
            val localLance = h_left - paragraphStart

            val offsetEnd = viewheight - paragraphStart

            val bidi = getBidi(h_start)

            val lineBidi = bidi?.createLineBidi(localLance, offsetEnd)

            // With several runs, a caret at a line edge is placed against the visually
            // neighbouring run instead of at the logical offset. In mixed-direction text the
            // logical start or end of a line can be drawn away from the screen edge.
            if (lineBidi != null && lineBidi.runCount != 1) {

                val runCount = lineBidi.runCount

                // Run bounds from the line Bidi count from the line start, so h_left is added to
                // turn them into text offsets. An odd level marks a right-to-left run.
                val runs = Array(runCount) { i ->

                    c1.d_2(

                        lineBidi.getRunStart(i) + h_left,

                        lineBidi.getRunLimit(i) + h_left,

                        lineBidi.getRunLevel(i) % 2 == 1

                    )

                }

                val levelCount = lineBidi.runCount

                val levels = ByteArray(levelCount)

                for (i in 0 until levelCount) {

                    levels[i] = lineBidi.getRunLevel(i).toByte()

                }

                // Reorders runs into display order using each run's level, so index 0 is the
                // leftmost run on screen and runCount - 1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)

                // At the line start the run beginning at first is matched by its start (a). At the
                // line end, below, the run is matched by its limit (b).
                if (first == h_left) {

                    var index = 0

                    while (true) {

                        if (index >= runCount) {

                            index = -1

                            break

                        }

                        if (runs[index].a == first) {

                            break

                        }

                        index++

                    }

                    val run = runs[index]

                    if (last || h_direction == run.c) {

                        h_direction = !h_direction

                    }

                    // Right-to-left on the leftmost run puts the caret at the line's left edge,
                    // and left-to-right on the rightmost run puts it at the right edge. Otherwise
                    // the caret takes the start offset of the run beside it in display order.
                    if (index == 0 && h_direction) {

                        return hasError.getLineLeft(h_segment)

                    }

                    if (index == runCount - 1 && !h_direction) {

                        return hasError.getLineRight(h_segment)

                    }

                    if (h_direction) {

                        return hasError.getPrimaryHorizontal(runs[index - 1].a)

                    }

                    return hasError.getPrimaryHorizontal(runs[index + 1].a)

                }

                var position = first

                // No run ends past viewheight, the line Bidi's limit. A larger offset is first
                // moved back with findWordBoundary so it can match a run limit.
                if (position > viewheight) {

                    position = findWordBoundary(position, h_left)

                }

                var index = 0

                while (true) {

                    if (index >= runCount) {

                        index = -1

                        break

                    }

                    if (runs[index].b == position) {

                        break

                    }

                    index++

                }

                val run = runs[index]

                if (!last && h_direction != run.c) {

                    h_direction = !h_direction

                }

                // Same edge rule as at the line start, but the neighbouring run's limit (b) is
                // measured instead of its start.
                if (index == 0 && h_direction) {

                    return hasError.getLineLeft(h_segment)

                }

                if (index == runCount - 1 && !h_direction) {

                    return hasError.getLineRight(h_segment)

                }

                if (h_direction) {

                    return hasError.getPrimaryHorizontal(runs[index - 1].b)

                }

                return hasError.getPrimaryHorizontal(runs[index + 1].b)

            }

            // A null line Bidi or a single run lands here. The whole line is treated as one run
            // with the direction of its first character, and the caret goes to the line's left or
            // right edge.
            val rtlCharAt = hasError.isRtlCharAt(h_left)

            if (last || h_direction == rtlCharAt) {

                h_direction = !h_direction

            }

            if (if (first == h_left) h_direction else !h_direction) {

                return hasError.getLineLeft(h_segment)

            }

            return hasError.getLineRight(h_segment)

        }

        return getHorizontalOffset(first, last)

    }



    fun renderOverlayDialog(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(-1732586052)

        val z = x1 or

            if (composer.h(this)) 0x4 else 0x2

        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            if (!((binding as OverlayState).visible.value as Boolean)) {

                // Returning here skips the tail of the method, so updateQv7.d is set here as well,
                // with its own tag.
                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = OverlayContent(this, x1, 1)

                }

                return

            }

            // SharedActions(12) captures nothing from the panel, so unlike the other actions it is
            // only built when the stored value is m_2.a.
            var onDismiss = composer.K()

            if (onDismiss === m_2.a) {

                onDismiss = SharedActions(12)

                composer.h0(onDismiss)

            }

            q0.d_2.a(onDismiss as Ia.a_2, r1.s_2(false, 3), OverlayComposables.dialog, composer, 438, 0)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = OverlayContent(

                this,

                x1,

                2

            )

        }

    }



    fun findLineIndex(

        index: Int,

        overwritePosition: Boolean

    ): Int {

        val offsets = this.adapter as ArrayList<*>

        // Binary search in the sorted offset list; a miss yields the insertion point.

        var i = q0.l_2.c(offsets, index)

        // A negative result r becomes -(r + 1), and a hit at k becomes k + 1. Examples: r = -3
        // gives 2, and r = 1 also gives 2.
        if (i < 0) {

            i++

            i = -i

        } else {

            i++

        }

        // With overwritePosition, an index equal to the previous entry returns that entry's own
        // position. With offsets [0, 10, 25] and index 10, that is 1 instead of 2. The i > 0 check
        // keeps previous from going below 0.
        if (overwritePosition && i > 0) {

            val previous = i - 1

            if (index == (offsets[previous] as Number).toInt()) {

                return previous

            }

        }

        return i

    }

}
