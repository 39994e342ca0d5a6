/*
 * Draws one entry of a lazy list or grid. `invoke` receives the item scope, the index, the
 * composer and the changed flags, and the `kind` fixed at construction picks one of fourteen
 * branches. `items` supplies the entry at the index, `receiver` is the panel or view whose
 * composables draw it, and `selection` holds the current choice each branch compares against to
 * decide highlighting. Every branch derives a dirty value from the flags, then either draws the
 * entry or calls `composer.Q()`. Most branches remember a click object that is rebuilt only when
 * its captured values are reported changed or none is stored. All four properties are `val`, so a
 * new instance is needed whenever any of them should change.
 */
package app.ui

import androidx.compose.foundation.lazy.a
import app.billing.MediaPickerView
import app.blur.BlurPanel
import app.components.ButtonComponents
import app.components.spec.IconTextButtonSpec
import app.components.spec.RatioButtonSpec
import app.denoise.FilterAction
import data.BlurItem
import app.design.Design
import app.design.factory.AttributeFactory
import app.design.modifiers.SpacingModifiers
import app.design.text.Typography
import app.design.tokens.BlurType
import app.design.tokens.IconSize
import app.design.tokens.Spacing
import app.edit.EditPanel
import app.edit.actions.StyleSelectAction
import app.edit.color.ColorSelectAction
import app.editor.shadow.FontModel
import app.feature.Callback
import app.filter.FilterIcons
import app.lambdas.BadgeContent
import app.media.constants.MediaFilters
import app.media.effect.ScopeDisposer
import app.media.list.MediaListView
import app.media.model.MediaFile
import app.media.state.MediaPickerState
import app.model2.RatioIconModel
import app.model2.TextAttributeModel
import app.panel.PanelHolder
import app.panel.PanelIcons
import app.ratio.RatioPanel
import app.styletext.StyleTextModel
import kotlin.math.max

/**
 * Item content for lazy lists and grids; [kind] selects which item composable
 * is emitted for the entry of [items] at the given index.
 */
class ContentLambdaDispatcher(
    val items: List<*>,
    val receiver: Any?,
    val selection: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The class implements a four-argument function type, so the parameters arrive untyped. Each
     * branch casts them itself, so a wrong scope, composer, receiver or selection type fails with
     * `ClassCastException` when that branch runs, not at construction. Every branch returns
     * `Unit`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // `modifier` is the base for the spacing and size modifiers built in kinds 0, 9, 11 and
        // the else branch.
        val modifier = r0.o_2.r
        // `empty` is compared by identity with values read through `composer.K()`. On a match, a
        // fresh object is built and passed to `h0`, which covers the first pass where nothing has
        // been stored yet.
        val empty = f0.m_2.a
        // Any `kind` outside 0..12, including negative values, falls to the else branch, which
        // draws ratio frames for a `RatioPanel`.
        return when (kind) {
            // Kind 0 draws `FilterAction` icon buttons for a `PanelHolder`. Here `selection` is a
            // `f0.P0_2` whose value is a `FilterAction`, matched by `name`, so two actions with
            // equal names both show as selected.
            0 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                // `index` is used both to read `items` and in the `d` check. An index outside
                // `items` throws `IndexOutOfBoundsException` on the get below.
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val holder = receiver as PanelHolder
                // Compose changed-flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Worked flags: with `changed` 0, `f` false and `d` false, dirty is 2 or 16 = 18,
                // and 18 and 0x93 = 18, which differs from 146, so the second argument is true.
                // With `changed` 128 the same path gives 146, which equals 146, so it is false.
                // The else side calls `Q()` whenever `N` returns false.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val action = items[index] as FilterAction
                    composer.W(1316961608)
                    // This kind reads `renderer` and `helper`. Kind 11 reads its icons from
                    // `auxiliary` as `FilterIcons` instead.
                    val buttons = holder.renderer as ButtonComponents
                    val icons = holder.helper as PanelIcons
                    // The value must be a non-null `FilterAction`; a null or another type throws
                    // here before anything is drawn.
                    val selected = ((selection as f0.P0_2).value as FilterAction).name == action.name
                    val iconName = action.iconName
                    val icon = (icons.factory as AttributeFactory).icon(
                        iconName,
                        if (selected) Design.colors.accent else Design.colors.onSurface,
                        IconSize.md,
                    )
                    val name = action.name
                    val style = Typography.label
                    // The same `selected` test colours both the icon and the label, so they switch
                    // to accent together.
                    val color = if (selected) Design.colors.accent else Design.colors.onSurface
                    val text = TextAttributeModel(name, style, color)
                    val spacing = Spacing.SPACER_LEV_2
                    // Padding combines spacer levels 2 and 4, and the gap below reuses level 2
                    // through `Design.spacing`.
                    val padding = SpacingModifiers.paddingOf(spacing, Spacing.SPACER_LEV_4)
                    val gap = androidx.compose.foundation.layout.c_2.e(modifier, Design.spacing(spacing))
                    val spec = IconTextButtonSpec(icon, text, padding, gap)
                    // `invalid` is true when the composer reports `holder` or `action` as changed.
                    // Together with the `empty` check, it decides whether the stored click object
                    // is replaced.
                    val invalid = composer.h(holder) or composer.h(action)
                    var onClick = composer.K()
                    // Otherwise the earlier `ItemClickAction` is reused across passes. If it ever
                    // captures another value, add that value to `invalid`, or a reused instance
                    // keeps the old one.
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(0, holder, action)
                        composer.h0(onClick)
                    }
                    // Kind 11 makes the same call with flags 8 and 14 and a null fourth argument.
                    // Kind 9 passes a badge there instead.
                    buttons.IconTextButton(spec, false, false, null, onClick as () -> Unit, composer, 8, 14)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 1 draws fonts through `EditPanel.FontItem`. `itemScope` is cast to `I.i_2`
            // rather than the lazy scope type the other kinds use, so this kind needs that scope.
            1 -> {
                val itemScope = scopeArg as I.i_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val font = items[index] as FontModel
                    composer.W(1957476445)
                    (receiver as EditPanel).FontItem(
                        font,
                        font.family.id == ((selection as f0.P0_2).value as FontModel).family.id,
                        composer,
                        8,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 2 draws text styles. Only the selected style's `id` is read from the `f0.Z`
            // selection, and it is handed to `StyleTextItem` in place of the boolean the label
            // kinds compute.
            2 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as EditPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val style = items[index] as StyleTextModel
                    composer.W(147398836)
                    val selectedId = ((selection as f0.Z).value as StyleTextModel).id
                    val invalid = composer.h(panel) or composer.h(style)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // This kind stores a `StyleSelectAction` built from the panel and the
                        // style, not an `ItemClickAction`.
                        onClick = StyleSelectAction(panel, style)
                        composer.h0(onClick)
                    }
                    panel.StyleTextItem(selectedId, style, onClick as () -> Unit, composer, 64)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 3 draws text labels on an `EditPanel`. `items` must be an `ArrayList` of
            // `String`, because the cast fails for other `List` types even when their entries are
            // strings.
            3 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as EditPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val label = (items as ArrayList<*>)[index] as String
                    composer.W(-212948020)
                    val buttons = panel.buttons as ButtonComponents
                    val factory = panel.attributeFactory as AttributeFactory
                    // Equality is by string content. A null selection value never equals a label,
                    // so no button is selected.
                    val selected = label == (selection as f0.Z).value as String?
                    val text = factory.selectableText(label, selected)
                    // The label goes through `f` while the panel goes through `h`, as in kinds 8
                    // and 10.
                    val invalid = composer.h(panel) or composer.f(label)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // This kind uses tag 4. Kinds 8 and 10 build the same button with tags 9
                        // and 11.
                        onClick = ItemClickAction(4, panel, label)
                        composer.h0(onClick)
                    }
                    buttons.TextButton(text, false, onClick as () -> Unit, composer, 8, 2)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 4 draws feature cards for a `MediaPickerView`. Here `selection` is not a state
            // but the whole `List` of features, read only for its size.
            4 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val feature = items[index] as Callback
                    composer.W(-1540581955)
                    val view = receiver as MediaPickerView
                    // Worked widths: one feature gives 1.0; two give max(0.48, 0.48) = 0.48; three
                    // give max(0.32, 0.48) = 0.48. So every count from two upward yields 0.48, and
                    // only a single feature differs.
                    val featureList = selection as List<*>
                    // A single feature takes the full width, otherwise each gets a share of at least 0.48
                    view.FeatureCard(
                        itemScope.a(if (featureList.size == 1) 1.0f else max(0.96f / featureList.size, 0.48f)),
                        feature,
                        composer,
                        0,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 5 draws media entries, each owning a remembered coroutine scope. Drawing is
            // filtered by MIME type, so some indices produce no visible entry.
            5 -> {
                val view = receiver as MediaPickerView
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index]
                    // Keeps bits 0x02 through 0x40 of dirty; only these feed the flags passed to
                    // `MediaEntry` below.
                    val dirtyMasked = dirty and 0x7e
                    val file = entry as MediaFile
                    composer.W(-314738249)
                    // The job and scope are built once and remembered, before the effect is
                    // registered and the file is given the scope.
                    val dispatcher = cc.J_2.a
                    // The scope is built only when `K` returns `empty`, with no `invalid` check. A
                    // slot therefore keeps its first scope for as long as the composer keeps that
                    // value.
                    var remembered = composer.K()
                    if (remembered === empty) {
                        remembered = cc.z_2.c(q0.l_2.t(dispatcher, cc.z_2.f()))
                        composer.h0(remembered)
                    }
                    val scope = remembered as kotlinx.coroutines.CoroutineScope
                    val invalid = composer.h(scope)
                    var effect = composer.K()
                    // `ScopeDisposer(scope, 1)` is rebuilt when the composer reports the scope
                    // changed. It is passed to `f0.b_2.c` keyed on `Unit` before the file receives
                    // the scope.
                    if (invalid || effect === empty) {
                        effect = ScopeDisposer(scope, 1)
                        composer.h0(effect)
                    }
                    f0.b_2.c(Unit, effect as (Any?) -> Any?, composer)
                    // `attachScope` is called on every pass that reaches this point, not only the
                    // first, each time with the remembered scope.
                    file.attachScope(scope)
                    val mimeType = file.mimeType
                    // A null `mimeType` short-circuits to false without calling `Zb.j.u0`. The
                    // entry is then skipped and only the else key is passed to `W`.
                    if (if (mimeType == null) false else Zb.j.u0(mimeType, MediaFilters.KEYWORD)) {
                        composer.W(-314342318)
                        // Worked flags: dirty 36 (4 or 32) masks to 36, shifts right by 3 to 4,
                        // and stays 4 after `and 0xe`; dirty 18 gives 2. The index bits 0x30 land
                        // at 0x06, the position Compose's flag layout gives the first argument,
                        // `index`.
                        view.MediaEntry(
                            index,
                            file,
                            (selection as MediaPickerState).selection,
                            composer,
                            (dirtyMasked shr 3) and 0xe,
                        )
                    } else {
                        composer.W(-318750518)
                    }
                    // Two `p(false)` calls follow the two `W` calls in this branch: the outer key
                    // and the one chosen by the MIME test.
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 6 draws the same entry shape through `MediaListView`, with no scope and no MIME
            // filter. `selection` is passed on as `p0.o_2` without its value being read.
            6 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val file = items[index] as MediaFile
                    // The last argument repeats kind 5's shift: dirty 18 gives 2 and dirty 36
                    // gives 4.
                    composer.W(-2033052474)
                    (receiver as MediaListView).MediaEntry(
                        index,
                        file,
                        selection as p0.o_2,
                        composer,
                        ((dirty and 0x7e) shr 3) and 0xe,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 7 draws blur types on a `BlurPanel`. `selection` is a nullable `BlurType`
            // compared by equality, so a null selection leaves every button unselected.
            7 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as BlurPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val blur = items[index] as BlurItem
                    composer.W(-638786376)
                    val buttons = panel.buttons as ButtonComponents
                    val factory = panel.attributeFactory as AttributeFactory
                    val name = blur.type.name
                    val selected = blur.type == selection as BlurType?
                    val text = factory.selectableText(name, selected)
                    val invalid = composer.h(panel) or composer.h(blur)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // This kind uses tag 8, with the `BlurItem` captured. `invalid` covers
                        // both the panel and the item, so a changed item rebuilds the action.
                        onClick = ItemClickAction(8, panel, blur)
                        composer.h0(onClick)
                    }
                    buttons.TextButton(text, false, onClick as () -> Unit, composer, 8, 2)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 8 builds the same labelled `TextButton` as kinds 3 and 10, with tag 9. The only
            // other difference is that it passes 0 instead of 8 as the first flag argument.
            8 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as EditPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val label = (items as ArrayList<*>)[index] as String
                    composer.W(-296248664)
                    val buttons = panel.buttons as ButtonComponents
                    val factory = panel.attributeFactory as AttributeFactory
                    val selected = label == (selection as f0.Z).value as String?
                    val text = factory.selectableText(label, selected)
                    val invalid = composer.h(panel) or composer.f(label)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(9, panel, label)
                        composer.h0(onClick)
                    }
                    buttons.TextButton(text, false, onClick as () -> Unit, composer, 0, 2)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 9 draws ratio buttons with a badge inside a fixed-size box for a `PanelHolder`.
            // The one `f0.Z` selection is held as `f0.P0_2` and shared by the selected test and
            // the badge.
            9 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val selectedState: f0.P0_2 = selection as f0.Z
                val holder = receiver as PanelHolder
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val ratio = items[index] as RatioIconModel
                    composer.W(926109661)
                    // The box is sized with `Design.dp(75)` and `Design.dp(58)`, applied on top of
                    // the shared `modifier`.
                    val boxModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(modifier, Design.dp(75.0f)),
                        Design.dp(58.0f),
                    )
                    // Box layout node wrapping the button
                    val measurePolicy = F.q.d(r0.c_2.v, false)
                    // `hashCode`, `localMap` and `materialized` are computed before `a0` and used
                    // only by the `f0.b_2.v` writes that follow the `S` test.
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash = Q0.i_2.f
                    // The hash write runs when `S` is true or when the value read by `K` differs
                    // from `hashCode`; an equal value skips it.
                    if (composer.S || composer.K() != hashCode) {
                        s2.a_2.q(hashCode, composer, hashCode, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val buttons = holder.auxiliary as ButtonComponents
                    val factory = holder.factory as AttributeFactory
                    val selected = ratio.id == (selectedState.value as RatioIconModel).id
                    val iconName = ratio.iconName
                    // The icon stays `onSurface` in both states. Only the label switches between
                    // `onSurface` and `secondaryText`, and selection is matched by `id`.
                    val icon = factory.icon(iconName, Design.colors.onSurface, IconSize.lg)
                    val label = ratio.text
                    val style = Typography.body
                    val color = if (selected) Design.colors.onSurface else Design.colors.secondaryText
                    val text = TextAttributeModel(label, style, color)
                    // Zero padding on both axes and a 2 dp gap keep the icon and label close
                    // inside the 75 by 58 box.
                    val padding = androidx.compose.foundation.layout.a_2.n(modifier, Design.dp(0.0f), Design.dp(0.0f))
                    val gap = androidx.compose.foundation.layout.c_2.e(modifier, Design.dp(2.0f))
                    val spec = IconTextButtonSpec(icon, text, padding, gap)
                    // The badge is built under its own key from `BadgeContent(4, ratio,
                    // selectedState)`. It is passed as `IconTextButton`'s fourth argument, where
                    // kinds 0 and 11 pass null.
                    val badge = n0.c_2.e(1328904619, BadgeContent(4, ratio, selectedState), composer)
                    val invalid = composer.h(holder) or composer.h(ratio)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // This kind uses tag 10, rebuilt when `holder` or `ratio` is reported
                        // changed.
                        onClick = ItemClickAction(10, holder, ratio)
                        composer.h0(onClick)
                    }
                    buttons.IconTextButton(spec, false, false, badge, onClick as () -> Unit, composer, 3080, 6)
                    // This branch makes two `p` calls where most make one. `p(true)` comes after
                    // the box node begun at `a0`, then `p(false)` follows the `W` key.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 10 draws another label row on `EditPanel` with tag 11. It otherwise matches
            // kind 3, including the flags 8 and 2.
            10 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as EditPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val label = (items as ArrayList<*>)[index] as String
                    composer.W(-893567622)
                    val buttons = panel.buttons as ButtonComponents
                    val factory = panel.attributeFactory as AttributeFactory
                    val selected = label == (selection as f0.Z).value as String?
                    val text = factory.selectableText(label, selected)
                    val invalid = composer.h(panel) or composer.f(label)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(11, panel, label)
                        composer.h0(onClick)
                    }
                    buttons.TextButton(text, false, onClick as () -> Unit, composer, 8, 2)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 11 draws the same `FilterAction` buttons as kind 0, with three differences.
            // `selection` holds the action name as a nullable `String`, icons come from
            // `holder.auxiliary` as `FilterIcons`, and the label is built by the factory's `text`
            // method.
            11 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val holder = receiver as PanelHolder
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val action = items[index] as FilterAction
                    composer.W(389649913)
                    val buttons = holder.renderer as ButtonComponents
                    val icons = holder.auxiliary as FilterIcons
                    // A null selection value matches no action, since names are compared by string
                    // equality.
                    val selected = ((selection as f0.P0_2).value as String?) == action.name
                    val iconName = action.iconName
                    val iconFactory = icons.factory as AttributeFactory
                    val size = IconSize.md
                    val icon = iconFactory.icon(
                        iconName,
                        if (selected) Design.colors.accent else Design.colors.onSurface,
                        size,
                    )
                    val name = action.name
                    val textFactory = icons.factory as AttributeFactory
                    val style = Typography.label
                    val color = if (selected) Design.colors.accent else Design.colors.onSurface
                    val text = textFactory.text(name, style, color)
                    // Padding is 16 dp on both axes. The gap is a plain 4f not passed through
                    // `Design.dp`, while kinds 9 and the else branch use `Design.dp(2.0f)`.
                    val padding = androidx.compose.foundation.layout.a_2.n(modifier, Design.dp(16.0f), Design.dp(16.0f))
                    val gap = androidx.compose.foundation.layout.c_2.e(modifier, 4f)
                    val spec = IconTextButtonSpec(icon, text, padding, gap)
                    val invalid = composer.h(holder) or composer.h(action)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(12, holder, action)
                        composer.h0(onClick)
                    }
                    buttons.IconTextButton(spec, false, false, null, onClick as () -> Unit, composer, 8, 14)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Kind 12 draws colour swatches. `items` must be an `ArrayList` of `y0.s_2`, and the
            // colour is its `a` property.
            12 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as EditPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val color = ((items as ArrayList<*>)[index] as y0.s_2).a
                    composer.W(1527971881)
                    // `selection` holds an index, so the highlight follows position. Inserting or
                    // removing a colour before the selected one moves the highlight to a different
                    // swatch unless that state is updated.
                    val selected = index == ((selection as f0.P0_2).value as Number).toInt()
                    // Index check: with index bits 32, the second test is true at once. With 16,
                    // 16 xor 0x30 = 32, which is not above 32, so `d(index)` is not called and the
                    // index adds nothing. The check is needed because the action captures `index`.
                    val invalid = composer.h(panel) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composer.d(index)) || (dirty and 0x30) == 32)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        onClick = ColorSelectAction(panel, index)
                        composer.h0(onClick)
                    }
                    // `ColorItem` receives 0 first and `selected` last. The swatch colour comes
                    // from `items` and the highlight from the index test.
                    panel.ColorItem(0, color, onClick as () -> Unit, composer, selected)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> {
                // Any other kind draws ratio frames on a `RatioPanel`, sized from each ratio. Its
                // flag test is written with `!d` but yields the same 16 or 32 as the other
                // branches.
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as f0.r_2
                val changed = (changedArg as Number).toInt()
                val panel = receiver as RatioPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.f(itemScope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.d(index)) 16 else 32)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val ratio = items[index] as RatioIconModel
                    composer.W(-51212265)
                    val buttons = panel.buttons as ButtonComponents
                    val factory = panel.attributeFactory as AttributeFactory
                    val selected = ratio.id == ((selection as f0.P0_2).value as RatioIconModel).id
                    val height = ratio.height
                    val width = ratio.width
                    // Unselected frames use `y0.s_2.k` as the outer border colour; selected ones
                    // use accent.
                    val borderColor = if (selected) Design.colors.accent else y0.s_2.k
                    val iconName = ratio.iconName
                    val icon = factory.icon(iconName, Design.colors.onSurface, IconSize.lg)
                    val label = ratio.text
                    val style = Typography.caption
                    val textColor = Design.colors.onSurface
                    val text = TextAttributeModel(label, style, textColor)
                    // Sized frame with an outer and an inner rounded border plus a shadow
                    val frame = s2.a_2.o(
                        9.0f,
                        q4.b_2.a(
                            q4.b_2.a(
                                androidx.compose.foundation.layout.c_2.e(
                                    androidx.compose.foundation.layout.c_2.m(modifier, Design.dp(width + 6.0f)),
                                    Design.dp(6.0f + height),
                                ),
                                Design.dp(1.0f),
                                borderColor,
                                L.f_2.a(Design.dp(10.0f)),
                            ),
                            Design.dp(3.0f),
                            Design.colors.surface,
                            L.f_2.a(Design.dp(9.0f)),
                        ),
                        Design.colors.shadow,
                    )
                    val gap = androidx.compose.foundation.layout.c_2.e(modifier, Design.dp(2.0f))
                    // Worked sizes: width 40 and height 30 give a 46 by 36 dp frame, with a 1 dp
                    // outer border at radius 10 and a 3 dp surface border at radius 9. The spec
                    // gets 46 and 52, the height adding 22 against the frame's 6.
                    val spec = RatioButtonSpec(icon, text, frame, gap, width + 6, height + 22)
                    val invalid = composer.h(panel) or composer.h(ratio)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // This kind uses tag 17, rebuilt when `panel` or `ratio` is reported
                        // changed.
                        onClick = ItemClickAction(17, panel, ratio)
                        composer.h0(onClick)
                    }
                    buttons.RatioButton(spec, onClick as () -> Unit, composer, 8)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
