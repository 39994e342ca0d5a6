package app.editor.overlay

import F.v_2
import Pa.G_2
import R0.y0_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.e0_2
import app.buttons.ButtonCallback
import app.callbacks.EventLogger2
import app.chart.ComposeComponents
import app.colors.ColorPanelState
import app.content.StateContent
import app.dimens.ScreenDefaults
import app.disposal.DisposeHandler
import app.editor3.EditorViewModel
import app.effects.StatusEffect
import app.fontpicker.PickerCallback
import app.handlers.ResultHandler
import app.items.ItemRowState
import app.lists.ItemCallback
import app.loader.internal.PanelContent
import voiceover.RecordAudioViewModel
import app.editor.ui.TextContainerUtils
import app.lookup.ClassKey
import app.lookup.EntryName
import app.panels.PanelCallback
import app.preview.PreviewCallback
import app.roots.ComposeRootHolder
import app.search.SearchResultItem
import app.settings.SettingsCallback
import app.sheets.SheetCallback
import app.sources.SourceKind
import app.textitems.TextItemCallback
import app.ui.font.FontViewModel
import app.ui3.ContentPanel
import app.ui5.UiComponents
import editor.transition.TransitionAction
import org.draranor.cross_promo.helpers.StateBinding

// Members used here that are declared elsewhere in the class:
// fun showToolbar(changed: Int, composer: f0.r_2)
// fun renderPage(changed: Int, composer: f0.r_2)
// fun showItemList(modifier: r0.r_2, composer: f0.r_2, changed: Int)
// fun showTabContent(changed: Int, composer: f0.r_2)
// fun drawItemRow(item: ItemRowState, composer: f0.r_2, changed: Int)
// fun renderContent2(changed: Int, composer: f0.r_2)
// fun renderActions3(changed: Int, composer: f0.r_2)
// fun renderContent3(changed: Int, composer: f0.r_2)
// fun shareRow(changed: Int, composer: f0.r_2)
class WatermarkPanel(
    @JvmField val kind: Int,
) : TransitionAction, ComposeRootHolder {

    @JvmField var contextProvider: Any? = null
    @JvmField var model: Any? = null
    @JvmField var callbackMap: Any? = null
    @JvmField var content: Any? = null
    @JvmField var colorPanel: Any? = null
    @JvmField var colorStore: Any? = null
    @JvmField var stateHolder: Any? = null

    fun bindFontPicker(
        fontViewModel: FontViewModel,
        textContainerUtils: TextContainerUtils,
        onChangedCallback: () -> Unit,
        composer: f0.r_2,
        changed: Int
    ) {
        composer.Y(313609615)
        // Each input adds one of two bits, depending on h: fontViewModel adds 4 or 2,
        // textContainerUtils 32 or 16, onChangedCallback 256 or 128, and this 2048 or 1024. With
        // every h false and changed 0, dirty is 2|16|128|1024 = 1170.
        val dirty = (if (composer.h(fontViewModel)) 4 else 2) or changed or
            (if (composer.h(textContainerUtils)) 32 else 16) or
            (if (composer.h(onChangedCallback)) 256 else 128) or
            (if (composer.h(this)) 2048 else 1024)
        // The mask 0x493 keeps bit 0 and the low bit of each pair. The result equals 1170 only
        // when bit 0 is clear and every h took its lower branch. If only fontViewModel reports
        // true, dirty is 1172, the masked value is 1168, and the first branch runs.
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // These fields must be set before renderContent3 runs, because later reads cast them
            // back. showFontStatus with kind 1 throws if contextProvider is still null.
            contextProvider = fontViewModel
            model = textContainerUtils
            callbackMap = onChangedCallback

            // Shifting right by 9 moves the flag for this from 1024/2048 down to 2/4, the position
            // the callee reads first.
            renderContent3((dirty shr 9) and 0xe, composer)
        } else {
            composer.Q()
        }

        // When r() returns null, nothing is stored. The stored lambda repeats this call with the
        // same arguments and with bit 0 of changed set.
        composer.r()?.d = { next: f0.r_2, _: Int ->
            bindFontPicker(fontViewModel, textContainerUtils, onChangedCallback, next, changed or 1)
        }
    }

    fun showTextTitle(changed: Int, composer: f0.r_2) {
        // Only kind 5 differs here: it builds SettingsCallback and passes 8 instead of 0. Every
        // other kind uses TextItemCallback.
        if (kind != 5) {
            composer.Y(237099684)
            val dirty = (if (composer.h(this)) 4 else 2) or changed
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                val components = content as ComposeComponents
                val iconState = (colorPanel as UiComponents).trailingIconState()
                val thisChanged = composer.h(this)
                var callbackSlot = composer.K()
                // The callback is rebuilt only when this changed or the slot holds f0.m_2.a.
                // Otherwise the stored instance is reused, so it keeps its identity across calls.
                if (thisChanged || callbackSlot === f0.m_2.a) {
                    callbackSlot = TextItemCallback(this, 0)
                    composer.h0(callbackSlot)
                }
                components.showSettingsRow(iconState, callbackSlot as TextItemCallback, composer, 0, 0)
            } else {
                composer.Q()
            }

            composer.r()?.d = { next: f0.r_2, _: Int -> showTextTitle(changed or 1, next) }
            return
        }
        composer.Y(178902713)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = content as ComposeComponents
            val iconState = (colorPanel as UiComponents).trailingIconState()
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = SettingsCallback(this, 5)
                composer.h0(callbackSlot)
            }
            components.showSettingsRow(iconState, callbackSlot as SettingsCallback, composer, 8, 0)
        } else {
            composer.Q()
        }
        composer.r()?.d = { next: f0.r_2, _: Int -> showTextTitle(changed or 1, next) }
    }

    fun showFontList(changed: Int, composer: f0.r_2) {
        composer.Y(-287857786)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = content as ComposeComponents
            // This copies the list, so later changes to the items list are not seen by this call's
            // showThumbnail.
            val items = ArrayList((model as ColorPanelState).items)
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ItemCallback(this, 1)
                composer.h0(callbackSlot)
            }

            components.showThumbnail(items, null, false, null, null, callbackSlot as ItemCallback, composer, 0x180, 26)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showFontList(changed or 1, next) }
    }

    fun showTextItem(item: SearchResultItem, composer: f0.r_2, changed: Int) {
        composer.Y(-192474910)
        // item adds 4 or 2 and this adds 32 or 16. The mask 0x13 with target 18 matches only when
        // both h calls were false and bit 0 is clear.
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val logger = contextProvider as EventLogger2
            // The callback captures item as well as this, so a change to either one rebuilds it.
            val inputsChanged = composer.h(this) or composer.h(item)
            var callbackSlot = composer.K()
            if (inputsChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ItemClickCallback(6, this, item)
                composer.h0(callbackSlot)
            }

            // dirty and 0xe forwards only the item bits (2 or 4) to onItemClicked.
            logger.onItemClicked(item, callbackSlot as ItemClickCallback, composer, dirty and 0xe)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showTextItem(item, next, changed or 1) }
    }

    fun showHeader(changed: Int, composer: f0.r_2) {
        composer.Y(-523046585)
        // When the caller has already set bits 1–2 or 4–5, those bits are trusted and the matching
        // g or h check is skipped.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(true)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // Shifting right by 3 moves the flag for this from 16/32 down to 2/4 for
            // showActionButton.
            showActionButton((dirty shr 3) and 0xe, composer)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showHeader(changed or 1, next) }
    }

    fun showActionButton(changed: Int, composer: f0.r_2) {
        composer.Y(684911223)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val logger = contextProvider as EventLogger2
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ButtonCallback(this, 1)
                composer.h0(callbackSlot)
            }

            logger.onButtonClicked(callbackSlot as ButtonCallback, composer, 0)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showActionButton(changed or 1, next) }
    }

    fun renderVariant(changed: Int, composer: f0.r_2) {
        // Each kind value selects its own body. Any value not listed, including 1, falls through
        // to the SheetCallback panel.
        when (kind) {
            5 -> {
                composer.Y(1750789272)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showIconButton(
                        0, n0.c_2.e(-408577205, PanelContent(this, 7), composer), composer, 48
                    )
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            7 -> {
                composer.Y(1086878540)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    renderPage(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            8 -> {
                composer.Y(700000202)
                // This branch checks this with f, not h. The other branches use h.
                val dirty = (if (composer.f(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    composer.W(923020361)
                    composer.W(1537041123)
                    var resultSlot = composer.K()
                    val empty = f0.m_2.a
                    // ResultHandler is created only once and never rebuilt, since no input is
                    // checked here.
                    if (resultSlot === empty) {
                        resultSlot = ResultHandler(23)
                        composer.h0(resultSlot)
                    }
                    val onResult = resultSlot as ResultHandler
                    composer.p(false)
                    composer.W(-1732095526)
                    val permissionState: z4.b_2
                    // When this check holds, a fixed state is used. No Activity lookup, launcher
                    // or state binding happens in that case.
                    if (composer.j(y0_2.a)) {
                        permissionState = p0.i_2(z4.d_2.a)
                    } else {
                        composer.W(1424240517)
                        val context = composer.j(LocalContext)
                        composer.W(1134374053)
                        // The Activity search below runs only while the slot still holds f0.m_2.a.
                        // After that, the stored state is reused.
                        var stateSlot = composer.K()
                        if (stateSlot === empty) {
                            // Unwrap the context chain until the hosting Activity is found.
                            var current: Context = context
                            while (true) {
                                // The type check comes before the Activity check. A chain that
                                // reaches a Context that is not a ContextWrapper before any
                                // Activity throws instead of looping forever.
                                if (current !is ContextWrapper) {
                                    throw IllegalStateException("Permissions should be called in the context of an Activity")
                                }
                                if (current is Activity) {
                                    // The state keeps the original context, not the unwrapped
                                    // Activity, as its first argument.
                                    stateSlot = z4.a_2(context, current)
                                    composer.h0(stateSlot)
                                    break
                                }
                                current = current.baseContext
                            }
                        }
                        val mutableState = stateSlot as z4.a_2
                        composer.p(false)
                        q0.d_2.b(mutableState, null, composer, 0)
                        val contract = e0_2(4)
                        composer.W(1134386901)
                        // The result binding is rebuilt whenever the state or the handler changes,
                        // so the launcher always reports into the current state.
                        val bindingChanged = composer.f(mutableState) or composer.f(onResult)
                        var bindingSlot = composer.K()
                        if (bindingChanged || bindingSlot === empty) {
                            bindingSlot = StateBinding(23, mutableState, onResult)
                            composer.h0(bindingSlot)
                        }
                        val onLaunchResult = bindingSlot as StateBinding
                        composer.p(false)
                        val launcher = G_2.Q(contract, onLaunchResult, composer)
                        composer.W(1134391322)
                        val launcherChanged = composer.f(mutableState) or composer.h(launcher)
                        var launcherSlot = composer.K()
                        if (launcherChanged || launcherSlot === empty) {
                            launcherSlot = StateBinding(24, mutableState, launcher)
                            composer.h0(launcherSlot)
                        }
                        val launcherEffect = launcherSlot as StateBinding
                        composer.p(false)
                        f0.b_2.d(mutableState, launcher, launcherEffect, composer)
                        composer.p(false)
                        permissionState = mutableState
                    }
                    composer.p(false)
                    composer.p(false)
                    val status = permissionState.status
                    // selfFlags is 4 only when h(this) was true. A value of 2 means this was
                    // unchanged.
                    val selfFlags = dirty and 0xe
                    // StatusEffect is rebuilt when this changed or when the permission state
                    // differs. Current status is passed as the key on the next call.
                    val statusChanged = (selfFlags == 4) or composer.f(permissionState)
                    var effectSlot = composer.K()
                    if (statusChanged || effectSlot === empty) {
                        effectSlot = StatusEffect(this, permissionState, null, 26)
                        composer.h0(effectSlot)
                    }
                    f0.b_2.e(effectSlot as StatusEffect, composer, status)
                    var disposeSlot = composer.K()
                    // This rebuilds only on a change of this, not on a status change, because the
                    // effect below is keyed on Unit.
                    if (selfFlags == 4 || disposeSlot === empty) {
                        disposeSlot = DisposeHandler(this, 12)
                        composer.h0(disposeSlot)
                    }
                    val disposeEffect = disposeSlot as DisposeHandler
                    f0.b_2.c(Unit, disposeEffect, composer)
                    (colorStore as UiComponents).showIconButton(
                        0, n0.c_2.e(-1848163075, StateContent(2, this, permissionState), composer), composer, 48
                    )
                    // The flag for this is shifted left into 16/32, and 8 is added. For example,
                    // dirty 4 gives 32|8 = 40.
                    drawItemRow(stateHolder as ItemRowState, composer, ((dirty shl 3) and 0x70) or 8)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            10 -> {
                composer.Y(1912026483)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val columnModifier = (stateHolder as UiComponents).containerModifier()
                    val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    // The key hash is written again only when S is set or the stored value differs
                    // from the current hash.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val selfFlags = dirty and 0xe
                    // Toolbar and content are both given the flag for this, in this order, inside
                    // the column started above.
                    showToolbar(selfFlags, composer)
                    renderContent2(selfFlags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            11 -> {
                composer.Y(-1188318077)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val selfFlags = dirty and 0xe
                    showFontStatus(selfFlags, composer)
                    renderContent3(selfFlags, composer)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            13 -> {
                val components = content as ComposeComponents
                composer.Y(-547475253)
                val dirty = (if (composer.f(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val selfFlags = dirty and 0xe
                    shareRow(selfFlags, composer)
                    // The box is 360 by 202 in scaled units, filled with surfaceColor.
                    val boxWidth = ScreenDefaults.scaled(360.0f)
                    val baseModifier = r0.o_2.r
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(baseModifier, boxWidth),
                            ScreenDefaults.scaled(202.0f)
                        ),
                        ScreenDefaults.scale.surfaceColor,
                        y0.o_2.a
                    )
                    val boxPolicy = F.q.d(r0.c_2.r, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = r0.a_2.c(composer, boxModifier)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, boxPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, boxLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != boxKeyHash) {
                        s2.a_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, boxMaterialized)
                    // The column is nested inside the box and reuses the same setters with its own
                    // policy, locals and modifier.
                    val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, baseModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, columnPolicy)
                    f0.b_2.v(setLocals, composer, columnLocals)
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, columnMaterialized)
                    val topPadding = ScreenDefaults.scaled(4.0f)
                    // The item list gets scaled 4-unit start and top padding. Its flag for this is
                    // shifted into 16/32.
                    showItemList(
                        androidx.compose.foundation.layout.a_2.q(
                            baseModifier, ScreenDefaults.scaled(4.0f), topPadding, 0.0f, 0.0f, 12
                        ),
                        composer,
                        (dirty shl 3) and 0x70
                    )
                    showTabContent(selfFlags, composer)
                    components.showDivider(0, composer)
                    renderActions3(selfFlags, composer)
                    // The two p(true) calls pair with the two a0 calls above: the first closes the
                    // column, the second the box.
                    composer.p(true)
                    composer.p(true)
                    var callbackSlot = composer.K()
                    // PreviewCallback is rebuilt only when selfFlags is 4, meaning this changed,
                    // or the slot is empty.
                    if (selfFlags == 4 || callbackSlot === f0.m_2.a) {
                        callbackSlot = PreviewCallback(this, 0)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as PreviewCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            16 -> {
                composer.Y(-33063457)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showPanel(
                        0, n0.c_2.e(-1762683799, PanelContent(this, 24), composer), composer, 48
                    )
                    val components = content as ComposeComponents
                    val thisChanged = composer.h(this)
                    var callbackSlot = composer.K()
                    if (thisChanged || callbackSlot === f0.m_2.a) {
                        callbackSlot = PanelCallback(this, 5)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as PanelCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            else -> {
                composer.Y(1923964851)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showPanel(
                        0, n0.c_2.e(-1395159363, PanelContent(this, 25), composer), composer, 48
                    )
                    val components = content as ComposeComponents
                    val thisChanged = composer.h(this)
                    var callbackSlot = composer.K()
                    if (thisChanged || callbackSlot === f0.m_2.a) {
                        callbackSlot = SheetCallback(this, 1)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as SheetCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
        }
    }

    fun showFontStatus(changed: Int, composer: f0.r_2) {
        // Every kind except 1 reads loadingState from stateHolder. Kind 1 reads isLoadingFonts
        // from the FontViewModel in contextProvider.
        if (kind != 1) {
            composer.Y(1064714)
            val dirty = (if (composer.h(this)) 4 else 2) or changed
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                // Both branches of this if leave one W group open. p(false) below closes it
                // whichever branch ran.
                if (com.bumptech.glide.c_2.C((stateHolder as ColorPanelState).loadingState, composer).value) {
                    composer.W(1654280998)
                    val panel = ContentPanel(ScreenDefaults.scale)
                    val firstChanged = composer.h(this)
                    var firstSlot = composer.K()
                    val empty = f0.m_2.a
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TextItemCallback(this, 1)
                        composer.h0(firstSlot)
                    }
                    val firstCallback = firstSlot as TextItemCallback
                    val secondChanged = composer.h(this)
                    var secondSlot = composer.K()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TextItemCallback(this, 2)
                        composer.h0(secondSlot)
                    }
                    panel.showLoading(firstCallback, secondSlot as TextItemCallback, composer, 0)
                } else {
                    composer.W(1651636760)
                }
                composer.p(false)
            } else {
                composer.Q()
            }

            composer.r()?.d = { next: f0.r_2, _: Int -> showFontStatus(changed or 1, next) }
            return
        }
        composer.Y(1668954218)
        // This h check runs only when the caller left bits 1–2 of changed clear.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // contextProvider is set by bindFontPicker. Reaching here with it null throws
            // UninitializedPropertyAccessException, and a value of another type fails the cast.
            val fontViewModel = contextProvider as FontViewModel?
                ?: throw UninitializedPropertyAccessException("lateinit property fontViewModel has not been initialized")
            if (com.bumptech.glide.c_2.C(fontViewModel.isLoadingFonts, composer).value) {
                composer.W(1273874952)
                val panel = ContentPanel(ScreenDefaults.scale)
                val firstChanged = composer.h(this)
                var firstSlot = composer.K()
                val empty = f0.m_2.a
                if (firstChanged || firstSlot === empty) {
                    firstSlot = PickerCallback(this, 2)
                    composer.h0(firstSlot)
                }
                val firstCallback = firstSlot as PickerCallback
                val secondChanged = composer.h(this)
                var secondSlot = composer.K()
                if (secondChanged || secondSlot === empty) {
                    secondSlot = PickerCallback(this, 3)
                    composer.h0(secondSlot)
                }
                // This passes 512 where the other branch passes 0. Both branches pair two
                // separately cached callbacks.
                panel.showLoading(firstCallback, secondSlot as PickerCallback, composer, 512)
            } else {
                composer.W(1270569112)
            }
            composer.p(false)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showFontStatus(changed or 1, next) }
    }

    override fun invoke(classKey: ClassKey, name: EntryName): ComposeRootHolder {
        // The same list instance is given to resolveVisitor and to EditorViewModel, so entries
        // added during resolution reach the holder.
        val paramForwarder: ArrayList<Any?> = ArrayList()
        // This needs contextProvider to hold a RecordAudioViewModel, or the cast fails.
        val child: WatermarkPanel = (contextProvider as RecordAudioViewModel).resolveVisitor(classKey, SourceKind.DEFAULT, paramForwarder)

        return EditorViewModel(child, this, name, paramForwarder)
    }
}
