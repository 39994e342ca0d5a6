/*
 * Implements one two-argument function type whose behavior is picked by the integer which, with
 * two captured values held in first and second. Most branches cast first, second and the call's
 * own two arguments to the types that branch expects, then forward them to a single method along
 * with a composer and a flag value. A few branches compute something themselves: even column
 * widths for a grid, a seconds label with one decimal, a drag offset update, and menu items built
 * from a TextClassification. The three fields are val, so an instance never changes after
 * construction, and any state lives in the captured objects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.denoise

import F.t_2
import F.u_2
import J.x_2
import K0.v_2
import O0.O_2
import O0.o0_2
import R.p_2
import X.I_2
import X.T_2
import actions.ActionContent
import android.app.RemoteAction
import androidx.compose.foundation.contextmenu.ContextMenuColors
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import b1.E_2
import b1.N_2
import com.draranor.editor.activity.EditorActivity
import content.BodyModel
import dialogs.DialogContent
import editing.EditModel
import editor.EditorContent
import f0.F0_2
import f0.Z
import f0.q0_2
import f0.r_2
import f0.s_2
import f0.x0_2
import icons.IconSpec
import items.ItemViews
import labels.Labels
import model.LabelStyle
import model.PrimaryItem
import model.SecondaryItem
import overlay.OverlayModel
import panels.EditorPanels
import pickers.PickerContent
import preview.PreviewModel
import resources.ResourceLambda
import resources.UiResources
import screen.ScreenContent
import settings.SettingsModel
import slider.SliderLabel
import text.TextFormatter
import theme.Palette
import timeline.TimelineDrag
import timeline.TimelineState
import timing.TimingConfig
import tools.ToolsModel
import tracks.TrackModel
import widgets.Widgets

/** Two-argument lambdas grouped in one class; [which] selects the body. */
class ComposeLambda(
    val which: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts use as, so a which paired with values of other types, or with null where a
        // non-null type is expected, fails at its first cast. Values 0 through 28 each have a
        // branch; any other which, negative ones included, reaches else and is handled as the
        // SecondaryItem case.
        return when (which) {
            0 -> {
                val panel = first as ContextMenuPanel
                val colors = second as ContextMenuColors
                val composer = p1 as r_2
                panel.Content(colors, composer, f0.b_2.y(1))
                Unit
            }
            1 -> {
                val measurePolicy = first as O_2
                val content = second as n0.b_2
                val scope = p1 as o0_2
                val constraints = p2 as n1.a_2
                // measureContent is built from scope and the raw constraints value, then wrapped
                // with content by t_2 at index 0; the branch returns whatever measurePolicy.g
                // returns.
                val measureContent = u_2(scope, constraints.a)
                val slotContent = t_2(0, content, measureContent)
                measurePolicy.g(scope, scope.d0(n0.b_2(-431986394, slotContent, true), Unit), constraints.a)
            }
            2 -> {
                val label = first as SliderLabel
                val state = second as Z
                val composer = p1 as r_2
                val changed = p2 as Int
                // The body runs only when composer.N returns true, and composer.Q is called
                // otherwise; the second argument is false exactly when the low two bits of changed
                // equal 2, so changed 2 or 6 gives false while 3 gives true.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val widgets = label.widgets
                    val resources = label.resources
                    // The value goes through Float and is then truncated toward zero, so 3.7 shows
                    // as "3" and -2.5 as "-2"; a value beyond Int range saturates at Int.MAX_VALUE
                    // or Int.MIN_VALUE.
                    val text = (state.value as Number).toFloat().toInt().toString()
                    widgets.ValueText(resources.displayText(text), resources.textStyle as LabelStyle, composer, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            3 -> {
                val cells = first as I.a_2
                val arrangement = second as F.h_2
                val density = p1 as n1.c_2
                val constraints = p2 as n1.a_2
                // The width must be finite; a width of Int.MAX_VALUE is passed to E.a_2.a with the
                // message below.
                if (n1.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    E.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = n1.a_2.h(constraints.a)
                val spacing = density.j0(arrangement.a())
                val count = cells.a
                // This is the space left for cells after count - 1 gaps of spacing pixels.
                // Example: width 1000, 3 columns and spacing 10 give available 980, baseSize 326
                // and remainder 2, so the sizes become 327, 327 and 326, which add back up to 980.
                val available = width - (count - 1) * spacing
                val baseSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    // The first `remainder` columns take one extra pixel each
                    sizes.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // positions has one zeroed slot per column and goes to arrangement.c together with
                // density, the full width, the sizes and left-to-right direction; the sizes and
                // positions are then passed to A2.a_2 with 15 and false, and the branch returns
                // that result.
                arrangement.c(density, width, sizeArray, n1.m_2.Ltr, positions)
                A2.a_2(15, sizeArray, positions, false)
            }
            4 -> {
                val widgets = first as Widgets
                val icon = second as IconSpec
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    widgets.Graphic(icon.resource, false, null, composer, 8, 6)
                } else {
                    composer.Q()
                }
                Unit
            }
            5 -> {
                val holder = first as A2.ComposableHolder
                val modifier = second as r0.r_2
                val composer = p1 as r_2
                holder.O0(modifier, composer, f0.b_2.y(65))
                Unit
            }
            6 -> {
                val holder = first as A2.ComposableHolder
                val action = second as () -> Any?
                val composer = p1 as r_2
                holder.D0(action, composer, f0.b_2.y(1))
                Unit
            }
            7 -> {
                val panels = first as EditorPanels
                val model = second as ToolsModel
                val composer = p1 as r_2
                panels.ToolsSection(model, composer, f0.b_2.y(1))
                Unit
            }
            8 -> {
                val itemProvider = first as J.u_2
                val measurer = second as x_2
                val scope = p1 as o0_2
                val constraints = p2 as n1.a_2
                // The branch returns whatever measurer.a gives for a J.y_2 built from itemProvider
                // and scope, with the raw constraints value.
                measurer.a(J.y_2(itemProvider, scope), constraints.a)
            }
            9 -> {
                val panels = first as EditorPanels
                val state = second as Z
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val widgets = panels.widgets as Widgets
                    val formatter = panels.textFormatter as TextFormatter
                    val label = Labels.durationLabel
                    val timing = panels.timing as TimingConfig
                    val value = (state.value as Number).toLong()
                    // In this formula, value counts ticks and tick ticks make one tenth of a
                    // second. Example: tick 5 and value 174 give perSecond 50, 174 / 50 = 3 and 24
                    // / 5 = 4, so the text is "3.4s"; integer division drops any remainder instead
                    // of rounding.
                    val tick = timing.ticksPerDecisecond
                    val perSecond = 10L * tick
                    // Seconds with one decimal, e.g. "3.4s"
                    val seconds = "${value / perSecond}.${value % perSecond / tick}s"
                    val color = Palette.DEFAULT.highlightColor
                    // formatter.highlighted receives the duration label, the seconds text and the
                    // default palette's highlight color, and RichText draws the result.
                    widgets.RichText(formatter.highlighted(label, seconds, color), null, composer, 8, 2)
                } else {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val panels = first as EditorPanels
                val model = second as EditModel
                val composer = p1 as r_2
                panels.EditSection(model, composer, f0.b_2.y(9))
                Unit
            }
            11 -> {
                val panels = first as EditorPanels
                val model = second as OverlayModel
                val composer = p1 as r_2
                panels.OverlaySection(model, composer, f0.b_2.y(1))
                Unit
            }
            12 -> {
                val dialog = first as DialogContent
                val action = second as () -> Any?
                val composer = p1 as r_2
                dialog.Content(action, composer, f0.b_2.y(49))
                Unit
            }
            13 -> {
                val actionContent = first as ActionContent
                val action = second as () -> Any?
                val composer = p1 as r_2
                actionContent.Content(action, composer, f0.b_2.y(1))
                Unit
            }
            14 -> {
                val editor = first as EditorContent
                val model = second as PreviewModel
                val composer = p1 as r_2
                editor.PreviewPane(model, composer, f0.b_2.y(1))
                Unit
            }
            15 -> {
                val picker = first as PickerContent
                val onPick = second as (Any?) -> Any?
                val composer = p1 as r_2
                picker.Content(onPick, composer, f0.b_2.y(49))
                Unit
            }
            16 -> {
                val menuState = first as P.g_2
                val menuItem = second as P.c_2
                val composer = p1 as r_2
                p_2.a(menuState, menuItem, composer, f0.b_2.y(1))
                Unit
            }
            17 -> {
                val iconContent = first as R.u_2
                val drawable = second as Drawable
                val composer = p1 as r_2
                iconContent.a(drawable, composer, f0.b_2.y(49))
                Unit
            }
            18 -> {
                val drag = first as TimelineDrag
                val dragging = second as Z
                val change = p1 as v_2
                val dragAmount = p2 as x0.b_2
                // dragging is set to true on every drag event, before the offset changes.
                dragging.value = true
                val state = drag.state as TimelineState
                val offset = state.offset
                // The new value is current plus the horizontal drag amount. That sum goes to
                // F3.c_2.o with 0.0f and state.maxOffset, and its result is passed to offset.c.
                // Example: current 40 and a drag of -15 give 25.
                val current = (offset.a() as Number).toFloat()
                // Horizontal drag distance is packed into the upper 32 bits
                offset.c(F3.c_2.o(Float.fromBits((dragAmount.a shr 32).toInt()) + current, 0.0f, state.maxOffset))
                change.a()
                Unit
            }
            19 -> {
                val activity = first as EditorActivity
                val editor = second as EditorContent
                val composer = p1 as r_2
                activity.EditorScreen(editor, composer, f0.b_2.y(1))
                Unit
            }
            20 -> {
                val editor = first as EditorContent
                val model = second as TrackModel
                val composer = p1 as r_2
                editor.TrackPane(model, composer, f0.b_2.y(1))
                Unit
            }
            21 -> {
                val modifier = first as r0.r_2
                val content = second as n0.b_2
                val composer = p1 as r_2
                com.bumptech.glide.c_2.e(modifier, content, composer, f0.b_2.y(49))
                Unit
            }
            22 -> {
                val manager = first as T_2
                val scope = second as cc.x_2
                val builder = p1 as O.a_2
                val context = p2 as Context
                // editable is read from manager.l.value, while the text comes from calling
                // manager.l(); textValue is null when that call returns null.
                val editable = manager.l.value as Boolean
                val text = manager.l()
                var classification: TextClassification? = null
                val textValue: String? = text?.s
                val selection = manager.v
                // The packed selection holds one index in its upper 32 bits and one in its lower
                // 32 bits. Each index is mapped separately through manager.b, and E_2.b packs the
                // two mapped indices again. With no selection, transformed is null and no
                // classification items are built.
                val transformed: N_2? = if (selection != null) {
                    val range = selection.a
                    val mapping = manager.b
                    N_2(E_2.b(mapping.b((range shr 32).toInt()), mapping.b((range and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val helper = manager.i
                // addDefaultItems is built with 18, and every path below invokes it on builder
                // exactly once.
                val addDefaultItems = ResourceLambda(manager, scope, context, 18)
                val selectionLocal = X.q.a
                // TextClassification.getActions needs API 28. Older devices, a missing text or
                // range, or a null helper all take the else branch, which adds default items only.
                if (Build.VERSION.SDK_INT >= 28 && textValue != null && transformed != null && helper != null) {
                    val range = transformed.a
                    val owner = helper.h
                    val lock = helper.e
                    // The cache is read only when lock.e() returns true, and lock.g(null) is then
                    // called whether or not the cached entry matched.
                    if (lock.e()) {
                        // Reuse the cached classification only if it matches the current text and range
                        val cached = helper.g.value as I_2?
                        classification = if (cached != null && N_2.b(range, cached.b) && textValue == cached.a) cached.c else null
                        lock.g(null)
                    }
                    if (classification == null) {
                        addDefaultItems.invoke(builder)
                    } else {
                        // Items are added in this order. First comes an item for action index 0
                        // when actions exist; with no actions, it is one index -1 item, added only
                        // when there is an icon or a non-empty label plus an intent or a click
                        // listener. The default items follow, then one item for each remaining
                        // action. Example: three actions give item 0, the defaults, then items 1
                        // and 2.
                        if (!classification.actions.isEmpty()) {
                            builder.a.a(P.h_2(owner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            builder.a.a(P.h_2(owner, classification, -1))
                        }
                        addDefaultItems.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        for (index in 0 until size) {
                            val action: RemoteAction = actions[index]
                            // Index 0 was already added before the defaults, so the loop skips it.
                            if (index > 0) {
                                builder.a.a(P.h_2(owner, classification, index))
                            }
                        }
                    }
                    // N.b_2.a runs after all menu items, with the text and the mapped range, in
                    // both branches whenever text and range exist.
                    N.b_2.a(builder, context, editable, textValue, transformed.a)
                } else {
                    addDefaultItems.invoke(builder)
                    if (textValue != null && transformed != null) {
                        N.b_2.a(builder, context, editable, textValue, transformed.a)
                    }
                }
                Unit
            }
            23 -> {
                val screen = first as ScreenContent
                val action = second as () -> Any?
                val composer = p1 as r_2
                screen.Header(action, composer, f0.b_2.y(1))
                Unit
            }
            24 -> {
                val screen = first as ScreenContent
                val model = second as BodyModel
                val composer = p1 as r_2
                screen.Body(model, composer, f0.b_2.y(1))
                Unit
            }
            25 -> {
                val tracker = first as Y.k
                val slots = second as F0_2
                val index = p1 as Int
                // The last argument is dispatched by type. An f0.i_2 goes to b on tracker.f cast
                // to h0.e_2. An x0_2 whose a is not an f0.o_2 goes to s_2.f with slots and index,
                // then to tracker.f. A q0_2 goes to s_2.f, then has d called. Any other value,
                // null included, is ignored.
                if (p2 is f0.i_2) {
                    (tracker.f as h0.e_2<Any?>).b(p2)
                } else if (p2 is x0_2) {
                    if (p2.a !is f0.o_2) {
                        s_2.f(slots, index, p2)
                        tracker.f(p2)
                    }
                } else if (p2 is q0_2) {
                    s_2.f(slots, index, p2)
                    p2.d()
                }
                Unit
            }
            26 -> {
                val panels = first as EditorPanels
                val model = second as SettingsModel
                val composer = p1 as r_2
                panels.SettingsSection(model, composer, f0.b_2.y(1))
                Unit
            }
            27 -> {
                val resources = first as UiResources
                val state = second as Z
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val widgets = resources.widgets as Widgets
                    val value = state.value as String
                    // The value read by composer.K() is compared by identity with f0.m_2.a. Only
                    // on that match is a new B.S_2 over state built and passed to composer.h0;
                    // otherwise the object read from K becomes the change callback.
                    var onValueChange = composer.K()
                    if (onValueChange === f0.m_2.a) {
                        onValueChange = B.S_2(state, 13)
                        composer.h0(onValueChange)
                    }
                    widgets.InputField(value, onValueChange as (Any?) -> Any?, composer, 48)
                } else {
                    composer.Q()
                }
                Unit
            }
            28 -> {
                val views = first as ItemViews
                val item = second as PrimaryItem
                val composer = p1 as r_2
                views.PrimaryItemView(item, composer, f0.b_2.y(73))
                Unit
            }
            else -> {
                val views = first as ItemViews
                val item = second as SecondaryItem
                val composer = p1 as r_2
                views.SecondaryItemView(item, composer, f0.b_2.y(73))
                Unit
            }
        }
    }

    /**
     * Takes the arguments in a different order; the Int in second position is discarded and has no
     * effect on which body runs.
     */
    constructor(first: Any?, unusedTag: Int, which: Int, second: Any?) : this(which, first, second)
}
