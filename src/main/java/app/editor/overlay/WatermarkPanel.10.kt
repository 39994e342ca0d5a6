package app.editor.overlay

import F.v_2
import F.x_2

import app.chart.ComposeComponents

import O0.O_2

import Q0.C

import screen.EditorViewModel
import android.content.res.Resources

import editor.compose.EditorPanelHolder

import f0.P0_2
import f0.Z
import f0.l0_2
import f0.q0_2

import model.Feature
import model.Level
import model.LoadState
import model.TextSize

import java.util.ArrayList

import app.model2.IconAttributeModel
import app.model2.SliderModel
import app.model2.TextAttributeModel

import actions.ItemRestart
import actions.TapAction
import analytics.EventParam
import analytics.EventType
import analytics.FeatureScope
import assets.Fonts
import assets.Icons
import buttons.TapButtonRestart
import common.FontItems
import common.PointsRestart
import common.StyleHolder
import common.TextStickerContent
import curve.CurveViewModel
import curvepanel.CurveRestart
import curvepoints.PointGesture
import drawing.CurveDraw
import hsl.HslChannel
import hsl.HslState
import hslpanel.HslRestart
import indicators.SelectionMark
import kinds.StickerKind
import logging.EventLogger
import org.draranor.cross_promo.helpers.GridContent
import sliders.HslSliders
import stickers.StickerItem
import editor.transition.ScrollToSelected
import stickerui.StickerRestart
import app.media.StickerViewModel
import style.StyleKit
import textstyle.TextStyleRestart
import textstyle.TextStyleViewModel
import theme.Theme
import widgets.ButtonAttribute

/**
 * All collaborator fields are untyped and are cast where they are used. A null field, or one
 * holding a different type, fails at its cast when that function runs. variant only matters in
 * ContentByKind.
 */
class CurveOverlay(@JvmField val variant: Int) : F4.b_2, qb.n_2 {
    @JvmField var components: Any? = null
    @JvmField var styleKit: Any? = null
    @JvmField var panelStyle: Any? = null
    @JvmField var viewModel: Any? = null
    @JvmField var host: Any? = null
    @JvmField var itemStyle: Any? = null
    @JvmField var indicator: Any? = null

    /**
     * Each argument gets its own bit pair in dirty. selected uses 4 for changed and 2 for same,
     * onTapped uses 32 or 16, and this uses 256 or 128. A pair is only computed when the caller
     * left it zero in changed. Otherwise the caller's bits are kept as given.
     */
    fun TapButton(selected: Boolean, onTapped: Ia.a_2, composer: f0.r_2, changed: Int) {
        composer.Y(309702106)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(selected)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onTapped)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        // The body runs unless (dirty and 0x93) equals 146, which is 2 + 16 + 128: all three
        // parameters report "same" and bit 0 is clear. For example, a changed selected gives 4 +
        // 16 + 128 = 148, so the body runs.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.j(StyleKit.selectionBorder(2, selected), Theme.dp(40.0F))
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            // Emits the layout node and applies its measure policy, locals and modifier.
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val ui = components as ComposeComponents
            val holder = panelStyle as StyleHolder
            val attribute = ButtonAttribute(
                StyleKit.textAttribute(holder.style as StyleKit, Icons.buttonIcon, Theme.typography.small, TextSize.sm, 24),
                TextAttributeModel(Theme.colors.onSurface, Fonts.regular, Theme.typography.label, null, null, null, 504),
                null, null, null, null, 60
            )
            // Only the value 32 in the onTapped bits (mask 0x70) counts as changed here. A 16, or
            // any value with bit 6 set, does not force a new TapAction.
            val tappedChanged = (dirty and 0x70) == 32
            var onClick = composer.K()
            if (tappedChanged || onClick == f0.m_2.a) {
                onClick = TapAction(10, onTapped)
                composer.h0(onClick)
            }
            ui.ActionButton(attribute, false, false, null, onClick as Ia.a_2, composer, 8, 14)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            // The restart captures the original changed value, not dirty, so a rerun recomputes
            // the bits from scratch.
            scope.d = TapButtonRestart(this, selected, onTapped, changed, 0)
        }
    }

    fun CurveSlider(changed: Int, composer: f0.r_2) {
        val stickerText = viewModel as TextStickerViewModel
        composer.Y(-1712306444)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        // This body is skipped only when dirty and 3 equals 2, so the only argument tracked is
        // this.
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val ui = components as ComposeComponents
            val closeIcon: IconAttributeModel = (styleKit as StyleKit).icon(Icons.closeIcon)
            val closeChanged = composer.h(this)
            var onClose = composer.K()
            val empty: f0.U_2 = f0.m_2.a
            // Both callbacks are built once and then reused. They are rebuilt only when this fails
            // its check or the slot holds the f0.m_2.a value.
            if (closeChanged || onClose == empty) {
                onClose = CloseAction(this, 8)
                composer.h0(onClose)
            }
            ui.IconButton(closeIcon, false, onClose as Ia.a_2, composer, 8, 2)
            val sliderUi = components as ComposeComponents
            val level = Level.INTERMEDIATE
            // items and selectedItems are both read for Level.INTERMEDIATE, so the slider always
            // reflects that level.
            val items = stickerText.items(level)
            val selectedItems = stickerText.selectedItems(level)
            val arrangement: F.g_2 = F.k.f
            val changeChanged = composer.h(this)
            var onChange = composer.K()
            if (changeChanged || onChange == empty) {
                onChange = SliderChange(this, 2)
                composer.h0(onChange)
            }
            sliderUi.Slider(items, selectedItems, true, arrangement, null, onChange as Ia.k, composer, 3456, 16)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = PanelRestart(this, changed, 6)
        }
    }

    fun HslPanel(changed: Int, composer: f0.r_2) {
        val panel = host as EditorPanelHolder
        composer.Y(-219605825)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val selectedIndex = panel.selectedIndex as O3.a_2
            val hslState = panel.hslState as O3.a_2
            val index: P0_2 = com.bumptech.glide.c_2.C(selectedIndex, composer)
            val modifier: r0.r_2 = pc.m_2.M(androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0F), pc.m_2.L(composer), true)
            val measurePolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // The channel index is read through Number.toInt(), so a fractional value is
            // truncated. hslState.a() is read again for each of the three sliders.
            val hue = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).hue
            val hueSlider: SliderModel = HslSliders.hue
            // Hue is tested on the channel value, while saturation and lightness are tested on
            // their slider model. Each branch passes a distinct W key, and both branches then
            // share the same p(false) call.
            if (hue != null) {
                composer.W(-1618936339)
                // (dirty shl 9) and 0x1c00 moves the this bits from positions 1 to 3 up to 10 to
                // 12. For example, dirty 4 becomes 0x800.
                HslSlider(hue, hueSlider, "Hue", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            val saturation = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).saturation
            val saturationSlider: SliderModel? = HslSliders.saturation
            if (saturationSlider != null) {
                composer.W(-1618927230)
                HslSlider(saturation, saturationSlider, "Saturation", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            val lightness = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).lightness
            val lightnessSlider: SliderModel? = HslSliders.lightness
            if (lightnessSlider != null) {
                composer.W(-1618918024)
                HslSlider(lightness, lightnessSlider, "Lightness", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = HslRestart(this, changed, 6)
        }
    }

    fun OptionRow(changed: Int, composer: f0.r_2) {
        val options = viewModel as TextStyleViewModel
        composer.Y(317501773)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val items: Z = com.bumptech.glide.c_2.C(options.options, composer)
            val selected: Z = com.bumptech.glide.c_2.C(options.selectedOption, composer)
            val listState: H.x_2 = H.z_2.a(composer)
            val value = selected.getValue() as String
            // The ScrollToSelected instance is rebuilt when items, selected or listState fail
            // their check, or the slot still holds the f0.m_2.a value.
            val effectChanged = composer.f(items) or composer.f(selected) or composer.f(listState)
            var effect = composer.K()
            val empty: f0.U_2 = f0.m_2.a
            if (effectChanged || effect == empty) {
                val scroll = ScrollToSelected(listState, items, selected, null, 2)
                composer.h0(scroll)
                effect = scroll
            }
            // Re-runs the effect whenever the selected value changes.
            f0.b_2.e(effect as Ia.n_2, composer, value)
            val width = Theme.dp(268.0F)
            val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, width)
            val alignment: r0.i_2 = r0.c_2.B
            // FontItems is rebuilt when items, this or selected fail their check. listState alone
            // does not trigger a rebuild.
            val contentChanged = composer.f(items) or composer.h(this) or composer.f(selected)
            var content = composer.K()
            if (contentChanged || content == empty) {
                content = FontItems(items, this, selected, 27)
                composer.h0(content)
            }
            Fc.d_2.b(modifier, listState, null, null, alignment, null, false, null, content as Ia.k, composer, 196608, 476)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = TextStyleRestart(this, changed, 0)
        }
    }

    fun ColorSwatchRow(item: StickerItem, composer: f0.r_2, changed: Int) {
        composer.Y(61996704)
        // Both pairs are always computed here: item uses 4 or 2 and this uses 32 or 16. Bits the
        // caller set in changed are ORed in on top.
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        // The body is skipped only when dirty and 0x13 equals 18 (2 + 16), meaning both item and
        // this report "same" and bit 0 is clear.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val selectedKind: P0_2 = com.bumptech.glide.c_2.C((viewModel as StickerViewModel).selectedKind, composer)
            val base: r0.r_2 = StyleKit.itemModifier()
            // The kinds are compared by reference (===), not by equals. The same test decides both
            // the border and whether the selection mark is drawn.
            val isSelected = item.kind === (selectedKind.getValue() as StickerKind)
            val bordered: r0.r_2 = base.d(StyleKit.selectionBorder(6, isSelected))
            val interactionSource = D.k()
            // The item check first trusts the item bits (mask 0xe) when they read 4. Only
            // otherwise does it fall back to composer.h(item).
            val clickChanged = composer.h(this) or ((dirty and 0xe) == 4 || composer.h(item))
            var onClick = composer.K()
            if (clickChanged || onClick == f0.m_2.a) {
                onClick = ItemSelect(8, this, item)
                composer.h0(onClick)
            }
            val clickable: r0.r_2 = androidx.compose.foundation.a_2.c(bordered, interactionSource, null, false, onClick as Ia.a_2, 28)
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, clickable)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            (components as ComposeComponents).Thumbnail(item.thumbnail, (host as EditorViewModel).view.getContext(), composer, 0)
            if (item.kind === (selectedKind.getValue() as StickerKind)) {
                composer.W(-1615426279)
                (indicator as SelectionMark).Draw(8, composer)
            } else {
                composer.W(-1623611364)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = ItemRestart(this, changed, 10, item)
        }
    }

    fun OptionGrid(changed: Int, composer: f0.r_2) {
        composer.Y(1134642223)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val gridOptions: Z = com.bumptech.glide.c_2.C((viewModel as TextStyleViewModel).gridOptions, composer)
            val columns = I.a_2(4)
            val spacing = 16f
            val verticalSpacing: F.i_2 = F.k.g(spacing)
            val horizontalSpacing: F.i_2 = F.k.g(spacing)
            // GridContent is rebuilt only when gridOptions or this fail their check. Both gaps use
            // the same 16f spacing.
            val contentChanged = composer.f(gridOptions) or composer.h(this)
            var content = composer.K()
            if (contentChanged || content == f0.m_2.a) {
                content = GridContent(2, gridOptions, this)
                composer.h0(content)
            }
            Fc.d_2.c(columns, null, null, null, verticalSpacing, horizontalSpacing, null, false, null, content as Ia.k, composer, 1769472, 926)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = TextStyleRestart(this, changed, 3)
        }
    }

    fun ContentByKind(changed: Int, composer: f0.r_2) {
        // Only variant 5 reads a StickerViewModel. Every other value reads a CurveViewModel, so
        // viewModel must hold the matching type or the cast fails.
        when (variant) {
            5 -> {
                composer.Y(2060430113)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val loadState: P0_2 = com.bumptech.glide.c_2.C((viewModel as StickerViewModel).loadState, composer)
                    val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0F), Theme.dp(158.0F), 0.0F, 2
                    )
                    val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
                    val hashCode = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash: Q0.h_2 = Q0.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        s2.a_2.q(hashCode, composer, hashCode, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // The branches follow LoadState declaration order: 0 shows the loading
                    // indicator, 1 ReadyContent and 2 FailedContent. Ordinal 3 and any later
                    // ordinal draw nothing. Reordering LoadState changes what each state shows.
                    when ((loadState.getValue() as LoadState).ordinal) {
                        0 -> {
                            composer.W(1447580060)
                            (components as ComposeComponents).LoadingIndicator(0, composer)
                            composer.p(false)
                        }
                        1 -> {
                            composer.W(1447684034)
                            // Only the this bits (mask 0xe) are passed down, so the child sees
                            // nothing about changed's other bits.
                            ReadyContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        2 -> {
                            composer.W(1447823968)
                            FailedContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        3 -> {
                            composer.W(1447780537)
                            composer.p(false)
                        }
                        else -> {
                            composer.W(1447906521)
                            composer.p(false)
                        }
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = StickerRestart(this, changed, 7)
                }
                return
            }
            else -> {
                composer.Y(1906052876)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val loadState: P0_2 = com.bumptech.glide.c_2.C((viewModel as CurveViewModel).loadState, composer)
                    // Every panelModifier size argument is 0.0F here. The difference between
                    // panels comes only from the trailing 63.
                    val modifier: r0.r_2 = StyleKit.panelModifier(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63)
                    val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
                    val hashCode = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash: Q0.h_2 = Q0.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        s2.a_2.q(hashCode, composer, hashCode, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    when ((loadState.getValue() as LoadState).ordinal) {
                        0 -> {
                            composer.W(1108376017)
                            (components as ComposeComponents).LoadingIndicator(0, composer)
                            composer.p(false)
                        }
                        1 -> {
                            composer.W(1108479991)
                            ReadyContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        2 -> {
                            composer.W(1108619925)
                            FailedContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        3 -> {
                            composer.W(1108576494)
                            composer.p(false)
                        }
                        else -> {
                            composer.W(1108702478)
                            composer.p(false)
                        }
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = CurveRestart(this, changed, 7)
                }
                return
            }
        }
    }

    fun FeatureSwitch(changed: Int, composer: f0.r_2) {
        val stickerText = viewModel as TextStickerViewModel
        composer.Y(-1876416708)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val featureState: P0_2 = com.bumptech.glide.c_2.C(stickerText.currentFeature, composer)
            // refresh() runs every time this body runs, not only when currentFeature changes.
            stickerText.refresh()
            // The branches follow Feature declaration order: 9 opens TextPanel, 10 opens
            // StickerPanel and 37 opens the intermediate text sticker panel. Every other ordinal
            // draws nothing, so reordering Feature changes which panel opens.
            val ordinal = (featureState.getValue() as Feature).ordinal
            if (ordinal != 9) {
                if (ordinal != 10) {
                    if (ordinal != 37) {
                        composer.W(-1329900266)
                        composer.p(false)
                    } else {
                        composer.W(-1330162836)
                        // Touches the analytics enums before the event is logged.
                        FeatureScope.FEATURE_ALL
                        EventType.values()
                        EventParam.values()
                        // The log call sits in the composition body, so it fires each time this
                        // branch runs again, not just once per opening.
                        EventLogger.log("feature_view_open_event", "intermediate_text_sticker", false)
                        (panelStyle as StyleKit).Panel(0, n0.c_2.e(1749599622, TextStickerContent(this, 2), composer), composer, 48)
                        composer.p(false)
                    }
                } else {
                    composer.W(-1330548135)
                    FeatureScope.FEATURE_ALL
                    EventType.values()
                    EventParam.values()
                    EventLogger.log("feature_view_open_event", "sticker_feature", false)
                    StickerPanel(dirty and 0xe, composer)
                    composer.p(false)
                }
            } else {
                composer.W(-1330364801)
                FeatureScope.FEATURE_ALL
                EventType.values()
                EventParam.values()
                EventLogger.log("feature_view_open_event", "text_feature", false)
                TextPanel(dirty and 0xe, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = PanelRestart(this, changed, 11)
        }
    }

    fun PointDragArea(enabled: Boolean, points: ArrayList<*>, onPointChange: Ia.n_2, composer: f0.r_2, changed: Int) {
        composer.Y(1925973549)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(points)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onPointChange)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(this)) 2048 else 1024)
        }
        // The skip value 1170 is 2 + 16 + 128 + 1024, meaning enabled, points, onPointChange and
        // this all report "same". Any changed argument sets the higher bit of its pair and breaks
        // the match.
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // Shared between both gesture handlers and the drawing: current points and the dragged index.
            val pointsRef = kotlin.jvm.internal.z_2()
            pointsRef.r = points
            val draggedIndex = kotlin.jvm.internal.x_2()
            // These holders are recreated on every run of this body, so the dragged index starts
            // again at -1 and pointsRef goes back to the points argument. Both PointGesture
            // instances and CurveDraw see only this run's holders.
            draggedIndex.r = -1
            val gestures: r0.r_2 = K0.G_2.a(
                K0.G_2.a(androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0F), enabled,
                    PointGesture(pointsRef, draggedIndex, onPointChange, 0)),
                enabled, PointGesture(pointsRef, draggedIndex, onPointChange, 1)
            )
            // The pixel amounts are divided by the system display density, so they shrink on
            // denser screens. At density 2.0, start is 50, top 10, end 30 and bottom 50. This uses
            // Resources.getSystem(), not the view's own context.
            val start = 100.0F / Resources.getSystem().displayMetrics.density
            val end = 60.0F / Resources.getSystem().displayMetrics.density
            val bottom = 100.0F / Resources.getSystem().displayMetrics.density
            val padded: r0.r_2 = androidx.compose.foundation.layout.a_2.p(
                gestures, start,
                20.0F / Resources.getSystem().displayMetrics.density, end, bottom
            )
            qb.d_2.a(0, CurveDraw(this, pointsRef), composer, padded)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            // The restart keeps the original points argument, not the current pointsRef.r.
            scope.d = PointsRestart(this, enabled, points, onPointChange, changed, 1)
        }
    }
}
