/*
 * Implements a two-argument function object whose body is chosen by the integer kind fixed at
 * construction, while captured holds the object that body casts and works on. invoke switches on
 * kind, and each branch casts captured, p1 and p2 to the types it expects. A branch returns Unit,
 * true, an index-and-length Pair or null, an Int count, or the value of a delegated call. Most
 * branches forward to a content or invoke method on the captured object. Others emit a dialog
 * layout, derive a pivot from two bounds, search text for delimiters, forward header values, push
 * changed sets into pending collections, or check and count coroutine-context elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import android.graphics.RectF
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.editor.billing.BillingCallback
import carousel.CarouselState
import app.dialog.DialogComposables
import app.editor.events.EventCode
import app.editor.icons.IconSizes
import app.editor.lambdas.ActionLambda
import app.editor.labels.ToolbarLabels
import app.media3.MediaActionHandler
import app.editor.models.ControlModel
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.editor.panels.Sink
import app.editor.player.PlayerSurfaceRenderer
import app.editor.products.ProductItem
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.ui4.ScreenHolder
import app.editor.stickers.StickerPanelComposer
import app.surface.PlayerSurface
import data.AppDefaults
import editor.textstyle.TextStyleToolbar
import app.editor3.EditorViewModel
import app.editor.overlay.WatermarkPanel
import com.draranor.video_editor.activity.MainActivity
import kotlin.coroutines.CoroutineContext
import B.B0
import X.a
import f0.b
import f0.t
import f0.w
import r0.d
import u.a
import u.b

// Two-argument function that dispatches to one of several bodies selected by kind.
class MultiLambda(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor with a different argument order, kind second and captured third; only
     * kind and captured are kept.
     */
    constructor(tag: Int, kind: Int, captured: Any?) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts captured, p1 and p2 without checks, so a kind paired with the wrong
        // objects fails with ClassCastException. Any kind outside 0 to 28, including negatives,
        // falls to the else branch.
        return when (kind) {
            // Passes h.B0() and a new B.J0_2 built from h and the two Float arguments to cc.z_2.A.
            // The branch then returns true whatever that call does.
            0 -> { val h = captured as B.K0_2
                val dx = p1 as Float; val dy = p2 as Float
                cc.z_2.A(h.B0(), null, null, B.J0_2(h, dx, dy, null), 3)
                true
            }
            1 -> { val recv = captured as r0.e_2
                val parentConstraints = p1 as n1.l_2; val childConstraints = p2 as n1.m_2
                // Combines recv with parentConstraints.a and childConstraints, then hands the
                // result to n1.j, whose value becomes the return value.
                val w = recv.a(0L, parentConstraints.a, childConstraints)
                n1.j(w)
            }
            2 -> { val t = captured as Sink
                val panel = p1 as f0.r_2
                // Forwards p1 to the Sink's content together with the value f0.b_2.y(1); p2 is not
                // read.
                t.content(f0.b_2.y(1), panel)
                Unit
            }
            3 -> { val span = captured as TextStyleToolbar
                val modifier = p1 as f0.r_2; val flags = p2 as Int
                // N receives bit 0 of flags and whether the low two bits differ from 2. For flags
                // = 2 the second argument is false. When N returns false the Opacity control is
                // not emitted and Q() is called instead.
                if (modifier.N(flags and 1, flags and 3 != 2)) { val pathFillType = span.renderer; val paint = span.labels
                    pathFillType.control(ToolbarLabels.label(AppStrings.opacity, "Opacity"), paint.model as ControlModel, null, modifier, 0, 4)
                } else {
                    modifier.Q()
                }
                Unit }
            // Forwards one header entry to host, which is invoked once per call for joined values
            // or once per value.
            4 -> { val host = captured as io.ktor.client.engine.cio.p_2
                val key = p1 as String; val values = p2 as List<String>
                // Content-Length and Content-Type are skipped here
                if (key != "Content-Length" && key != "Content-Type") {
                    // Keys found in I9.m_2.a get one host call per value. For example, two values
                    // yield two calls with the same key.
                    if (I9.m_2.a.contains(key)) {
                        for (v in values) host.invoke(key, v)
                    } else {
                        // Other keys get a single call with the values joined. Cookie values are
                        // joined by "; " and all other keys by ",", so ["a", "b"] becomes "a,b",
                        // or "a; b" for Cookie.
                        host.invoke(key, values.joinToString(separator = if (key == "Cookie") "; " else ","))
                    }
                }
                Unit }
            5 -> { val threadItem = captured as n0.b_2
                val recomposer = p1 as f0.r_2
                // Forwards threadItem and the p1 object to J.A_2.c with the value f0.b_2.y(7).
                J.A_2.c(threadItem, recomposer, f0.b_2.y(7))
                Unit }
            6 -> { val it = captured as Function0<*>
                val pkgFilter = p1 as f0.r_2; val packageName = p2 as Int
                // Same N gate as kind 3. When it returns false, nothing below is emitted and Q()
                // runs.
                if (pkgFilter.N(packageName and 1, packageName and 3 != 2)) {
                    val base = r0.o_2.r
                    // Card modifier built from base: an outer wrapper around a nested chain with
                    // scaled sizes 1, 228 and 248, given the dialog background colour.
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(
                                qb.r_2.f(base, L.f_2.a(AppDefaults.scaled(1.0f))),
                                AppDefaults.scaled(228.0f)
                            ),
                            AppDefaults.scaled(248.0f)
                        ),
                        AppDefaults.colors.dialogBackground, y0.o_2.a
                    )
                    val centerHorizontally = r0.c_2.E
                    // Column policy centred horizontally. The column is the outermost node opened
                    // here and is closed by the second of the final two p(true) calls.
                    val columnPolicy = F.v_2.a(F.k.c, centerHorizontally, pkgFilter, 48)
                    val columnKey = pkgFilter.T.hashCode()
                    val columnLocals = pkgFilter.l()
                    val columnModifier = r0.a_2.c(pkgFilter, cardModifier)
                    val constructor = Q0.i_2.b
                    // Each node opened here follows the same order. Call a0(). Then call
                    // k(constructor) when S is true, otherwise k0(). Then set the measure policy,
                    // the locals and, when needed, the composite key, and finally the modifier.
                    // Each a0() is matched by one p(true) further down: four opens and four
                    // closes.
                    pkgFilter.a0()
                    if (pkgFilter.S) {
                        pkgFilter.k(constructor)
                    } else {
                        pkgFilter.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, pkgFilter, columnPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, pkgFilter, columnLocals)
                    val setCompositeKey = Q0.i_2.f
                    // The composite key is written only when S is true or the stored value K()
                    // differs from columnKey, so an unchanged key is not rewritten.
                    if (pkgFilter.S || pkgFilter.K() != columnKey) {
                        s2.a_2.q(columnKey, pkgFilter, columnKey, setCompositeKey)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, pkgFilter, columnModifier)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(base, AppDefaults.scaled(8.0f))
                    val endAlignment = r0.c_2.F
                    val iconModifier = paddedModifier.d(HorizontalAlignElement(endAlignment))
                    // Reads the stored slot. If it still equals the f0.m_2.a sentinel, a new
                    // object from l_2.f is used in its place.
                    val remembered = pkgFilter.K()
                    val empty = f0.m_2.a
                    val interactionSource = (if (remembered === empty) kotlin.jvm.internal.l_2.f(pkgFilter) else remembered) as D.k
                    // f(it) reports whether the captured Function0 differs from the stored one.
                    // The click wrapper is rebuilt and stored through h0 only on such a change or
                    // when the slot still holds the sentinel.
                    val callbackChanged = pkgFilter.f(it)
                    var onClick = pkgFilter.K()
                    if (callbackChanged || onClick === empty) {
                        // Wraps the captured Function0 in ActionLambda kind 26 and stores it so
                        // later passes reuse it.
                        onClick = ActionLambda(26, it)
                        pkgFilter.h0(onClick)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.c(iconModifier, interactionSource, null, false, onClick as () -> Unit, 28)
                    // The row holds the icon, gets the click handler and is aligned to the end
                    // through HorizontalAlignElement(endAlignment).
                    val rowPolicy = F.d0_2.a(F.k.b, r0.c_2.A, pkgFilter, 6)
                    val rowKey = pkgFilter.T.hashCode()
                    val rowLocals = pkgFilter.l()
                    val rowModifier = r0.a_2.c(pkgFilter, clickableModifier)
                    pkgFilter.a0()
                    if (pkgFilter.S) {
                        pkgFilter.k(constructor)
                    } else {
                        pkgFilter.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, pkgFilter, rowPolicy)
                    f0.b_2.v(setLocals, pkgFilter, rowLocals)
                    if (pkgFilter.S || pkgFilter.K() != rowKey) {
                        s2.a_2.q(rowKey, pkgFilter, rowKey, setCompositeKey)
                    }
                    f0.b_2.v(setModifier, pkgFilter, rowModifier)
                    val renderer = DialogComposables.renderer
                    renderer.icon(IconAttributeModel(AppStrings.extractionError, 0, IconSizes.md, AppDefaults.colors.primaryContent, null, 0, 0, null, 0, 2034), false, null, pkgFilter,
                        3072, 6)
                    // Closes the icon row opened above; the title row that follows is a sibling
                    // inside the column.
                    pkgFilter.p(true)
                    val titleModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.m(base,
                        AppDefaults.scaled(8.0f)), AppDefaults.scaled(153.0f)).d(HorizontalAlignElement(centerHorizontally))
                    val rowArrangement = F.k.e
                    val centerVertically = r0.c_2.B
                    // The title row uses rowArrangement with vertical centring and is centred
                    // horizontally inside the column.
                    val titlePolicy = F.d0_2.a(rowArrangement, centerVertically, pkgFilter, 54)
                    val titleKey = pkgFilter.T.hashCode()
                    val titleLocals = pkgFilter.l()
                    val titleRowModifier = r0.a_2.c(pkgFilter, titleModifier)
                    pkgFilter.a0()
                    if (pkgFilter.S) {
                        pkgFilter.k(constructor)
                    } else {
                        pkgFilter.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, pkgFilter, titlePolicy)
                    f0.b_2.v(setLocals, pkgFilter, titleLocals)
                    if (pkgFilter.S || pkgFilter.K() != titleKey) {
                        s2.a_2.q(titleKey, pkgFilter, titleKey, setCompositeKey)
                    }
                    f0.b_2.v(setModifier, pkgFilter, titleRowModifier)
                    renderer.text(TextAttributeModel("Unable to Extract Audio", TextStyles.title, AppDefaults.colors.primaryContent, null, null, null, 504), false,
                        null, pkgFilter, 3072, 6)
                    // Closes the title row before the message row is opened.
                    pkgFilter.p(true)
                    val messageModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.m(base,
                        AppDefaults.scaled(8.0f)), AppDefaults.scaled(180.0f)).d(HorizontalAlignElement(centerHorizontally))
                    val messagePolicy = F.d0_2.a(rowArrangement, centerVertically, pkgFilter, 54)
                    val messageKey = pkgFilter.T.hashCode()
                    val messageLocals = pkgFilter.l()
                    val messageRowModifier = r0.a_2.c(pkgFilter, messageModifier)
                    pkgFilter.a0()
                    if (pkgFilter.S) {
                        pkgFilter.k(constructor)
                    } else {
                        pkgFilter.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, pkgFilter, messagePolicy)
                    f0.b_2.v(setLocals, pkgFilter, messageLocals)
                    if (pkgFilter.S || pkgFilter.K() != messageKey) {
                        s2.a_2.q(messageKey, pkgFilter, messageKey, setCompositeKey)
                    }
                    f0.b_2.v(setModifier, pkgFilter, messageRowModifier)
                    renderer.text(TextAttributeModel("Audio extraction was unsuccessful. This might happen if the file format isn't supported or if the selected file doesn't contain an audio stream. Please try a different file.",
                        b1.O_2.a(TextStyles.body, 0L, 0L, null, null, 0L, 5, 0L, null, null, 16744447), AppDefaults.colors.secondaryContent,
                        null, null, null, 504), false, null, pkgFilter, 3072, 6)
                    // The first call closes the message row and the second closes the column
                    // opened at the start of this branch.
                    pkgFilter.p(true)
                    pkgFilter.p(true)
                } else {
                    pkgFilter.Q()
                }
                Unit }
            7 -> { val comp = captured as DialogComposables
                val platformImpl = p1 as f0.r_2
                // Forwards the p1 object to DialogComposables.content with f0.b_2.y(7).
                comp.content(f0.b_2.y(7), platformImpl)
                Unit }
            8 -> { val self = captured as MediaActionHandler
                val colorItem = p1 as f0.r_2
                // Forwards the p1 object to MediaActionHandler.content with f0.b_2.y(1).
                self.content(f0.b_2.y(1), colorItem)
                Unit }
            9 -> { val svc = captured as X.T_2
                val l2 = p1 as f0.r_2
                // Forwards svc and the p1 object to M.L_2.g with f0.b_2.y(1).
                M.L_2.g(svc, l2, f0.b_2.y(1))
                Unit }
            10 -> { val b = captured as M.W_2
                val composeOffset = p2 as x0.b_2
                // Only p2 is read here; its field a is passed to b.d.
                b.d(composeOffset.a)
                Unit }
            11 -> { val user = captured as BillingCallback
                val player = p1 as B3.n_2; val it = p2 as ProductItem
                // Passes both arguments unchanged to the BillingCallback, which is the return
                // value for kinds 11 and 12.
                user.invoke(player, it)
                Unit }
            12 -> { val item = captured as BillingCallback
                val billingResult = p1 as B3.n_2; val purchases = p2 as ProductItem
                item.invoke(billingResult, purchases)
                Unit }
            13 -> { val exoPlayer = captured as PlayerSurfaceRenderer
                val type = p1 as f0.r_2
                // Forwards the p1 object to PlayerSurfaceRenderer.content with f0.b_2.y(1).
                exoPlayer.content(f0.b_2.y(1), type)
                Unit }
            14 -> { val mainActivity = captured as MainActivity
                val pkgFilter = p1 as f0.r_2; val packageName = p2 as Int
                // Same N gate as kind 3. When it passes, one box node is opened with a fill value
                // of 1.0f and the navigation host's content is placed inside it.
                if (pkgFilter.N(packageName and 1, packageName and 3 != 2)) {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f)
                    val boxPolicy = F.q.d(r0.c_2.r, false)
                    val compositeKey = pkgFilter.T.hashCode()
                    val callId = pkgFilter.l()
                    val boxModifier = r0.a_2.c(pkgFilter, fillModifier)
                    val constructor = Q0.i_2.b
                    // Node opening follows the order used in kind 6. Here a single node is opened,
                    // matched by the one p(true) after the host content.
                    pkgFilter.a0()
                    if (pkgFilter.S) {
                        pkgFilter.k(constructor)
                    } else {
                        pkgFilter.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, pkgFilter, boxPolicy)
                    f0.b_2.v(Q0.i_2.d, pkgFilter, callId)
                    val setCompositeKey = Q0.i_2.f
                    if (pkgFilter.S || pkgFilter.K() != compositeKey) {
                        s2.a_2.q(compositeKey, pkgFilter, compositeKey, setCompositeKey)
                    }
                    f0.b_2.v(Q0.i_2.c, pkgFilter, boxModifier)
                    // The navigation host content runs inside the box opened above, so it must
                    // stay before the closing p(true).
                    mainActivity.navigation().host().content(8, pkgFilter)
                    pkgFilter.p(true)
                } else {
                    pkgFilter.Q()
                }
                Unit }
            15 -> { val headers = captured as T9.A_2
                val key = p1 as String; val values = p2 as List<String>
                // Hands the key and its value list unchanged to headers.i.v.
                headers.i.v(key, values)
                Unit }
            16 -> { val motionEvent = captured as MediaActionHandler
                val viewModel = p1 as K0.v_2; val selectionEnd = p2 as x0.b_2
                (motionEvent.tertiary as CarouselState).scrollBy(java.lang.Float.intBitsToFloat((selectionEnd.a shr 32).toInt()))
                val onChange = motionEvent.secondary as (Any?) -> Any?
                val carousel = motionEvent.tertiary as CarouselState
                // onChange receives carousel.current() after the scroll, so it sees the updated
                // value.
                onChange(carousel.current())
                // Records viewModel.c as the last pointer only after the callback has run.
                carousel.lastPointer = viewModel.c
                Unit }
            17 -> { val sticker = captured as StickerPanelComposer
                val it = p1 as f0.r_2; val position = p2 as Int
                // Same N gate as kind 3. On success the editor's sticker panel content is emitted
                // with the value 8; otherwise Q() runs.
                if (it.N(position and 1, position and 3 != 2)) {
                    (sticker.viewModel as EditorViewModel).stickerPanel.content(8, it)
                } else {
                    it.Q()
                }
                Unit }
            18 -> { val holder = captured as PlayerSurface
                val pkgFilter = p1 as f0.r_2
                // Forwards the p1 object to PlayerSurface.content with f0.b_2.y(9).
                holder.content(f0.b_2.y(9), pkgFilter)
                Unit }
            // Computes a pivot inside menuBounds from where it overlaps anchorBounds and stores it
            // in transformOrigin. Each axis lands in 0..1.
            19 -> { val transformOrigin = captured as f0.Z
                val anchorBounds = p1 as n1.k; val menuBounds = p2 as n1.k
                val menuLeft = menuBounds.a
                val menuBottom = menuBounds.d
                val menuRight = menuBounds.c
                val menuTop = menuBounds.b
                val anchorRight = anchorBounds.c
                val anchorTop = anchorBounds.b
                val anchorBottom = anchorBounds.d
                val anchorLeft = anchorBounds.a
                // Horizontal pivot. It is 0 when the menu starts at or right of the anchor's right
                // edge, and 1 when the menu ends at or left of the anchor's left edge. Otherwise
                // it is the midpoint of the overlap relative to menuLeft, divided by the menu
                // width, in integer arithmetic before the division. Example: menu 0..100 and
                // anchor 40..80 give ((80 + 40) / 2 - 0) / 100 = 0.6.
                val pivotX = if (menuLeft < anchorRight) {
                    if (menuRight <= anchorLeft) {
                        1.0f
                    } else if (menuRight - menuLeft != 0) {
                        val max = Math.max(anchorLeft, menuLeft)
                        ((Math.min(anchorBounds.c, menuRight) + max) / 2 - menuLeft).toFloat() / (menuRight - menuBounds.a)
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // Vertical pivot. It defaults to 1 when the menu ends at or above the anchor's
                // top. It is 0 when the menu starts at or below the anchor's bottom. Otherwise it
                // is the overlap midpoint relative to menuTop, divided by menuBounds.a(). Example:
                // menu 0..200 and anchor 50..150 with a() = 200 give 100 / 200 = 0.5.
                var pivotY = 1.0f
                if (menuTop < anchorBottom) {
                    if (menuBottom > anchorTop) {
                        pivotY = if (menuBounds.a() != 0) {
                            val max = Math.max(anchorTop, menuTop)
                            ((Math.min(anchorBottom, menuBottom) + max) / 2 - menuTop).toFloat() / menuBounds.a()
                        } else {
                            0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // Packs both pivot values into one value through y0.o_2.h and wraps it in y0.N_2
                // before storing it.
                val packed = y0.o_2.h(pivotX, pivotY)
                transformOrigin.value = y0.N_2(packed)
                Unit }
            20 -> { val deviceInfo = captured as WatermarkPanel
                val log = p1 as f0.r_2
                // Forwards the p1 object to WatermarkPanel.content with f0.b_2.y(1).
                deviceInfo.content(f0.b_2.y(1), log)
                Unit }
            21 -> { val contexts = captured as CharArray
                val wd = p1 as CharSequence; val archr = p2 as Int
                // Finds the first index at or after archr holding any captured character, with
                // case sensitivity. The match length is always 1, so "a,b" with ',' from 0 gives
                // (1, 1). It returns null when there is no match.
                val userAgentStringBuilder = wd.indexOfAny(contexts, archr, false)
                if (userAgentStringBuilder >= 0) Pair(userAgentStringBuilder, 1) else null }
            22 -> { val criticals = captured as List<String>
                val text = p1 as CharSequence; val startPos = p2 as Int
                // Returns the first delimiter occurrence at or after startPos as a Pair of index
                // and delimiter length, or null. One delimiter uses a direct indexOf.
                val match: Pair<Int, String>? = if (criticals.size == 1) {
                    val delimiter = criticals.single()
                    val index = text.indexOf(delimiter, startPos)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // A negative startPos is clamped to 0. Scanning runs up to and including
                    // text.length.
                    var index = if (startPos < 0) 0 else startPos
                    val indices = index..text.length
                    val step = indices.step
                    val last = indices.last
                    var found: Pair<Int, String>? = null
                    if (text is String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                // At each position the first delimiter in list order that matches
                                // wins, so list order decides between delimiters starting at the
                                // same index. With ["ab", "a"] and "xab", the result is (1, 2).
                                // With ["a", "ab"], it is (1, 1).
                                val delimiter = criticals.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                                if (delimiter != null) {
                                    found = Pair(index, delimiter)
                                    break
                                }
                                if (index == last) break
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val delimiter = criticals.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                            if (delimiter != null) {
                                found = Pair(index, delimiter)
                                break
                            }
                            if (index == last) break
                            index += step
                        }
                    }
                    found
                }
                // Only the length of the matched delimiter is returned, not the delimiter itself.
                if (match != null) Pair(match.first, match.second.length) else null }
            23 -> { val accessibilityManager = captured as EventCode
                val view = p1 as RectF; val viewManager = p2 as RectF
                val rhsRF = y0.o_2.A(view)
                val pkgFilter = y0.o_2.A(viewManager)
                // Only kind 25 of the captured EventCode uses g on the two converted rectangles.
                // Every other kind calls a with rhsRF.b(). The chosen call's result is returned.
                when (accessibilityManager.kind) {
                    25 -> rhsRF.g(pkgFilter)
                    else -> pkgFilter.a(rhsRF.b())
                } }
            24 -> { val list = captured as Y.k
                val listener = p2
                // The three type checks are separate ifs, not else-ifs, so an object matching
                // several types is handled by each matching block, in this order.
                if (listener is f0.i_2) {
                    val slot = listener
                    var observed = list.h as u.G_2?
                    if (observed == null) {
                        observed = u.G_2<Any?>()
                        list.h = observed
                    }
                    observed.j(slot)
                    (list.f as h0.e_2<Any?>).b(slot)
                }
                if (listener is f0.x0_2) {
                    // Objects of type f0.x0_2 are passed to list.f as a function call.
                    list.f(listener)
                }
                if (listener is f0.q0_2) {
                    listener.d()
                }
                Unit }
            25 -> { val frame = captured as f0.u0_2
                val updateFrame = p1 as Set<*>
                // All reads of frame state and the insertion into frame.g happen while the frame.b
                // lock is held.
                val payload = synchronized(frame.b) {
                    // Changes are recorded only while the state value is at or above Idle.
                    // Otherwise the block yields null and nothing is resumed.
                    if ((frame.t.value as f0.r0_2) >= f0.r0_2.Idle) {
                        val cont = frame.g
                        if (updateFrame is h0.h_2<*>) {
                            val input = updateFrame
                            val negative = input.r
                            val negative2 = negative.b
                            val negative3 = negative.a
                            val negative10 = negative3.size - 2
                            if (negative10 >= 0) {
                                var traceOut = 0
                                // Walks the occupied slots of each metadata group
                                while (true) {
                                    // Each group packs eight metadata bytes into one Long, and a
                                    // group is examined only when the masked test differs from the
                                    // constant. A byte below 128 marks a slot whose element is
                                    // read at group * 8 + byte position. For example, group 2 and
                                    // byte 3 read index 19.
                                    var data = negative3[traceOut]
                                    if ((data.inv() shl 7) and data and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // This is 8 for every group before negative10 and 7 for
                                        // group negative10 itself. For example, when traceOut
                                        // equals negative10 the difference is 0, its inv() is -1,
                                        // and -1 ushr 31 is 1.
                                        val fastSize = 8 - ((traceOut - negative10).inv() ushr 31)
                                        for (it in 0 until fastSize) {
                                            if ((data and 0xFFL) < 128L) {
                                                val largeValue = negative2[(traceOut shl 3) + it]
                                                // p0.u_2 elements are added only when f(1) is true;
                                                // any other element is always added. The plain-set
                                                // path below applies the same filter.
                                                if (largeValue !is p0.u_2 || largeValue.f(1)) {
                                                    cont.a(largeValue)
                                                }
                                            }
                                            // Shifts the next byte of the group into the low eight
                                            // bits.
                                            data = data shr 8
                                        }
                                        // A group shorter than 8 is the last one, so the walk ends
                                        // there.
                                        if (fastSize != 8) break
                                    }
                                    if (traceOut == negative10) break
                                    traceOut += 1
                                }
                            }
                        } else {
                            for (content in updateFrame) {
                                if (content is p0.u_2 && !content.f(1)) {
                                    continue
                                }
                                cont.a(content)
                            }
                        }
                        // The value of frame.w(), taken under the lock, decides whether a waiter
                        // is resumed below.
                        frame.w()
                    } else {
                        null
                    }
                }
                // The resume happens after the synchronized block has exited, so it is not called
                // while frame.b is held.
                if (payload != null) {
                    (payload as cc.g_2<Unit>).resumeWith(Result.success(Unit))
                }
                Unit }
            // Calls result.e(keys) at most once, when any key is not a p0.u_2 or is one whose f(4)
            // is true. Otherwise nothing is sent.
            26 -> { val result: ec.v_2<Any?> = captured as ec.e_2<Any?>
                val keys = p1 as Set<*>
                if (keys is h0.h_2<*>) {
                    val input = keys
                    val negative = input.r
                    val negative2 = negative.b
                    val negative3 = negative.a
                    val negative11 = negative3.size - 2
                    if (negative11 >= 0) {
                        var value = 0
                        // Walks the occupied slots of each metadata group
                        while (true) {
                            // Slot walk identical to kind 25. Here the loop stops at the first
                            // qualifying key instead of visiting all of them.
                            var address = negative3[value]
                            if ((address.inv() shl 7) and address and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val where = 8 - ((value - negative11).inv() ushr 31)
                                for (discoverAllName in 0 until where) {
                                    if ((address and 0xFFL) < 128L) {
                                        val fastId = negative2[(value shl 3) + discoverAllName]
                                        if (fastId !is p0.u_2 || fastId.f(4)) {
                                            // The whole set is passed, not just the matching key,
                                            // and the early return prevents a second call.
                                            result.e(keys)
                                            return Unit
                                        }
                                    }
                                    address = address shr 8
                                }
                                if (where != 8) break
                            }
                            if (value == negative11) break
                            value += 1
                        }
                    }
                    return Unit
                }
                // Sets of other types get the same test through any, which also stops at the first
                // match.
                if (keys.any { it !is p0.u_2 || it.f(4) }) {
                    result.e(keys)
                }
                Unit }
            27 -> { val holder = captured as ScreenHolder
                val iconWidth = p1 as f0.r_2
                // Forwards the p1 object to ScreenHolder.content with f0.b_2.y(1).
                holder.content(f0.b_2.y(1), iconWidth)
                Unit }
            // Fold step over a CoroutineContext. It compares each element with the one stored in
            // value.s under the same key and returns the running count.
            28 -> { val value = captured as gc.p_2
                var cont = p1 as Int; val model = p2 as CoroutineContext.Element
                val key = model.key
                val localType = value.s[key]
                // For the cc.u_2.s key the stored and incoming elements may differ as long as the
                // incoming one leads back to the stored one.
                if (key === cc.u_2.s) {
                    val parent = localType as cc.c0_2?
                    val parent2 = model as cc.c0_2?
                    var parent3: cc.c0_2? = null
                    var parent4: cc.c0_2? = parent2
                    // Follows scope coroutines up to the emitting job's real parent
                    while (parent4 != null) {
                        // The walk stops at the stored element or at the first element that is not
                        // an hc.p_2. Each hc.p_2 is skipped by reading its handle through
                        // cc.j0_2.s and moving to that handle's parent.
                        if (parent4 === parent || parent4 !is hc.p_2<*>) {
                            parent3 = parent4
                            break
                        }
                        val handle = cc.j0_2.s.get(parent4) as cc.j?
                        parent4 = handle?.parent
                    }
                    // If the walk ends anywhere other than the stored element, including when
                    // exactly one of the two is null, an IllegalStateException is thrown with both
                    // elements named.
                    if (parent3 !== parent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of " + parent3 + ", expected child of " + parent + ".\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The element is counted only when a stored element exists; two nulls pass
                    // without incrementing.
                    if (parent != null) cont++
                } else if (model !== localType) {
                    // A differing element sets the count to Int.MIN_VALUE, so later increments in
                    // the same fold still leave it negative.
                    cont = Int.MIN_VALUE
                } else {
                    cont++
                }
                cont
            }
            else -> { val out = captured as B1.q
                val key = p1 as String; val values = p2 as List<String>
                // Hands the key and its value list unchanged to out.v for every kind not matched
                // above.
                out.v(key, values)
                Unit }
        }
    }
}
