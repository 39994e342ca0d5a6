package app.editor.overlay

import F.v_2
import F.x_2
import O0.O_2
import Q0.C
import app.editor.panel.PanelController
import app.editor.state.LoadScreenModel
import model.LoadState
import app.editor.state.SelectionHolder
import app.media.MediaEntry
import app.media.MediaItemState
import app.model2.IconAttributeModel
import app.picker.item.PickerItem
import app.picker.model.GridModel
import app.preview.PreviewConfig
import app.slider.defaults.SliderDefaults
import app.state.ObservableValue
import app.ui5.UiComponents
import app.ui.common.CommonWidgets
import data.AppDefaults
import app.ui.screen.ScreenInfo
import app.ui.spacing.Spacing
import app.ui.style.ButtonVariant
import app.ui.theme.AppColors
import app.ui.widgets.ItemWidgets
import f0.P0_2
import f0.h0_2
import f0.l0_2
import f0.q0_2
import model.ToggleItem

/**
 * The fields are untyped, and what each one holds depends on kind and on the method reading it.
 * Every method casts them to the type it expects, so storing a different type there makes that
 * method throw ClassCastException.
 */
class WatermarkPanel(@JvmField val kind: Int, colorPanel: Boolean) : F4.b_2, qb.n_2 {

    @JvmField
    var contextual: Any? = null

    @JvmField
    var content: Any? = null

    @JvmField
    var colorStore: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var annotationType: Any? = null

    @JvmField
    var callbackMap: Any? = null

    @JvmField
    var payload: Any? = null

    fun drawItemRow(item: MediaItemState, composer: f0.r_2, changed: Int) {
        val ui = annotationType as UiComponents
        val widgets = colorStore as ItemWidgets
        val media = item.media
        composer.Y(-421281408)
        // With the flags 4/2 for item and 32/16 for this, the test below compares bits 0x13. For
        // example, 2 | 16 with changed = 0 gives dirty = 18, so the second argument is false. Any
        // 4, 32 or bit 0 from changed makes it true.
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val loading: P0_2 = com.bumptech.glide.c_2.C(item.loading, composer)
            val progress: P0_2 = com.bumptech.glide.c_2.C(item.progress, composer)
            val selected = (model as SelectionHolder).selected as h0_2
            val baseModifier = ui.baseModifier()
            val current = selected.value as MediaItemState?
            val currentMedia = current?.media
            // Selection is matched by media id, not by object identity. A new MediaItemState for
            // the same media still counts as selected.
            val isSelected = currentMedia != null && media.id == currentMedia.id
            val itemModifier = baseModifier.d(ui.selectionModifier(6, isSelected))
            val interactionSource = D.k()
            val invalid = composer.h(item) or composer.h(this)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                onClick = h7.c_2(0, item, this)
                composer.h0(onClick)
            }
            val clickable = androidx.compose.foundation.a_2.c(itemModifier, interactionSource, null, false, onClick as Ia.a_2, 28)
            val measurePolicy: O_2 = F.q.d(r0.c_2.r, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, clickable)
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
            widgets.thumbnail(media.thumbnail, 0, null, null, null, composer, 0, 30)
            val itemId = media.id
            // The selection is read again here. The mark is drawn only when this item's id equals
            // the current selection's id, and -1 stands for no selection.
            val selectedNow = selected.value as MediaItemState?
            val selectedId = selectedNow?.media?.id ?: -1
            if (itemId == selectedId) {
                composer.W(1598277861)
                widgets.selectionMark(0, composer)
            } else {
                composer.W(1590924072)
            }
            composer.p(false)
            widgets.loadingIndicator(48, composer, loading.value as Boolean?)
            // progress must hold a Number. Any numeric type is narrowed to Float before it reaches
            // the bar.
            val progressValue = (progress.value as Number).toFloat()
            val bottomCenter = r0.c_2.v
            widgets.progressBar(progressValue, androidx.compose.foundation.layout.b_2.a.a(r0.o_2.r, bottomCenter), composer, 0)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = A.e_2(this, changed, 26, item)
        }
    }

    fun drawPermissionPrompt(changed: Int, composer: f0.r_2) {
        // Kind 16 expects annotationType to be a WatermarkPanel whose callbackMap is an
        // ObservableValue. Every other kind expects a PanelController with a toggleState.
        when (kind) {
            16 -> {
                composer.Y(694647749)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val enabled: P0_2 = com.bumptech.glide.c_2.C((annotationType as WatermarkPanel).callbackMap as ObservableValue<*>, composer)
                    val widgets = contextual as CommonWidgets
                    val style = (content as UiComponents).toggleStyle(ButtonVariant.primary, enabled.value as Boolean?)
                    val invalid = composer.h(this)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        onClick = u7.a_2(this, 4)
                        composer.h0(onClick)
                    }
                    widgets.actionButton(style, false, onClick as Ia.a_2, composer, 0, 2)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = u7.b_2(this, changed, 0)
                }
            }

            else -> {
                composer.Y(-322703079)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val enabled: P0_2 = com.bumptech.glide.c_2.C((annotationType as PanelController).toggleState as ObservableValue<*>, composer)
                    val widgets = contextual as CommonWidgets
                    val style = (content as UiComponents).toggleStyle(ButtonVariant.primary, enabled.value as Boolean?)
                    val invalid = composer.h(this)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        onClick = v7.c_2(this, 0)
                        composer.h0(onClick)
                    }
                    widgets.actionButton(style, false, onClick as Ia.a_2, composer, 8, 2)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = v7.b_2(this, changed, 1)
                }
            }
        }
    }

    fun drawItemList(items: p0.o_2, composer: f0.r_2, changed: Int) {
        composer.Y(-729338777)
        // The item flags are computed here only when the caller left bits 0x6 clear. The flag for
        // this is added only when bits 0x30 are clear, so caller-supplied bits win.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // An empty list still registers a restart lambda, then returns without building the
            // list content.
            if (items.isEmpty()) {
                val emptyScope: q0_2? = composer.r()
                if (emptyScope != null) {
                    emptyScope.d = I8.e_2(this, items, changed, 2)
                }
                return
            }
            // itemsChanged holds only when bits 0xe equal exactly 4. For example, 4 | 16 gives 4
            // and counts, but 2 | 16 gives 2 and does not.
            val itemsChanged = (dirty and 0xe) == 4
            val invalid = composer.h(this) or itemsChanged
            var listContent = composer.K()
            if (invalid || listContent === f0.m_2.a) {
                listContent = B.a_2(19, items, this)
                composer.h0(listContent)
            }
            Fc.d_2.a(null, null, null, null, null, null, false, null, listContent as Ia.k, composer, 0, 511)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope == null) {
            return
        }
        scope.d = I8.e_2(this, items, changed, 3)
    }

    /**
     * Marks the attributes as modified when any of the lists differs from the slider defaults.
     */
    fun updateValidity() {
        val target = callbackMap as ObservableValue<Any?>
        val source = annotationType as ObservableValue<*>
        val firstValues = (source.get() as IconAttributeModel).firstValues
        val preset = SliderDefaults.preset
        val defaultValues = SliderDefaults.defaultValues
        val modified: Boolean
        // The values are checked first. If firstValues differ from the defaults, no steps are read
        // and the result is modified.
        if (firstValues == defaultValues) {
            val firstSteps = (source.get() as IconAttributeModel).firstSteps
            val defaultSteps = SliderDefaults.defaultSteps
            // All four value lists must equal defaultValues and all four step lists must equal
            // defaultSteps. Only then is the result unmodified. Any single mismatch sets it to
            // true.
            modified = !(firstSteps == defaultSteps &&
                (source.get() as IconAttributeModel).secondValues == defaultValues &&
                (source.get() as IconAttributeModel).secondSteps == defaultSteps &&
                (source.get() as IconAttributeModel).thirdValues == defaultValues &&
                (source.get() as IconAttributeModel).thirdSteps == defaultSteps &&
                (source.get() as IconAttributeModel).fourthValues == defaultValues &&
                (source.get() as IconAttributeModel).fourthSteps == defaultSteps)
        } else {
            modified = true
        }
        // target always receives a Boolean, even when nothing changed.
        target.set(modified)
    }

    fun renderContent(changed: Int, composer: f0.r_2) {
        composer.Y(-698176961)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val state: P0_2 = com.bumptech.glide.c_2.C((model as LoadScreenModel).loadState, composer)
            val boxModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                AppDefaults.scaled(287.0f), 0.0f, 2
            )
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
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
            // The branch depends on LoadState declaration order. 0 shows progress, 1 shows the
            // step content and 2 shows the result. 3 and any later ordinal draw nothing inside the
            // box, so reordering the enum changes what is shown.
            when ((state.value as LoadState).ordinal) {
                0 -> {
                    composer.W(-1541658562)
                    (contextual as CommonWidgets).progressView(0, composer)
                    composer.p(false)
                }

                1 -> {
                    composer.W(-1541554588)
                    // Only bits 0xe, the flag for this, are passed down.
                    renderStepContent(dirty and 0xe, composer)
                    composer.p(false)
                }

                2 -> {
                    composer.W(-1541414654)
                    renderResultContent(dirty and 0xe, composer)
                    composer.p(false)
                }

                3 -> {
                    composer.W(-1541458085)
                    composer.p(false)
                }

                else -> {
                    composer.W(-1541332101)
                    composer.p(false)
                }
            }
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = r7.a_2(this, changed, 8)
        }
    }

    /**
     * Raises the flag when any checked toggle departs from the default value or when text was entered.
     */
    fun updateFlags() {
        val flag = contextual as ObservableValue<Any?>
        // The flag is reset first, so a true from an earlier call does not survive when nothing
        // qualifies now.
        flag.set(false)
        for (item in content as ArrayList<ToggleItem>) {
            // An item counts only when it is checked and its value differs from the none default.
            // Unchecked items are ignored whatever their value.
            if (item.checked.get() as Boolean && item.value != AppDefaults.values.none) {
                flag.set(true)
            }
        }
        // Any stored value other than the empty string raises the flag, and that includes null.
        if ((colorStore as ObservableValue<*>).get() != "") {
            flag.set(true)
        }
    }

    /**
     * The converted value is stored under name. A repeated name overwrites the earlier entry, and
     * a null name is kept as an ordinary key.
     */
    override fun D(name: xb.f_2?, value: Any?) {
        val constant = A7.r_2.w(annotationType as A7.r_2, name, value)
        (callbackMap as HashMap<Any?, Any?>)[name] = constant
    }

    fun renderRow(changed: Int, composer: f0.r_2) {
        composer.Y(-128244855)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val rowModifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val columnPolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, rowModifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // Both sections get the same flags and run in this order, top above bottom.
            val sectionFlags = dirty and 0xe
            renderTopSection(sectionFlags, composer)
            renderBottomSection(sectionFlags, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = W6.l_2(this, changed, 3)
        }
    }

    fun drawContent(changed: Int, composer: f0.r_2) {
        when (kind) {
            0 -> {
                composer.Y(1924456062)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // The four sections share one flag value and are emitted in this fixed order.
                    val sectionFlags = dirty and 0xe
                    renderHeaderSection(sectionFlags, composer)
                    renderItemsSection(sectionFlags, composer)
                    renderOptionsSection(sectionFlags, composer)
                    renderFooterSection(sectionFlags, composer)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = B7.b_2(this, changed, 0)
                }
            }

            // Kind 12 and the default branch both expect colorStore to be UiComponents. They
            // differ in which panel wraps the content and in whether the overlay section follows.
            12 -> {
                composer.Y(1299573739)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).contentPanel(0, n0.c_2.e(43799841, A7.k(this, 13), composer), composer, 48)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = i7.a_2(this, changed, 2)
                }
            }

            else -> {
                composer.Y(-1291760714)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).headerPanel(0, n0.c_2.e(-1620130519, A7.k(this, 21), composer), composer, 48)
                    renderOverlaySection(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = r7.a_2(this, changed, 4)
                }
            }
        }
    }

    fun renderPreview(entry: MediaEntry, composer: f0.r_2, changed: Int) {
        val preview = entry.preview
        val settings = annotationType as PreviewConfig
        composer.Y(927767165)
        // The flags are laid out as in drawItemRow: 4/2 for entry and 32/16 for this, tested
        // against 0x13.
        val dirty = (if (composer.h(entry)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val value = preview.value
            val base = r0.o_2.r
            if (value != null) {
                composer.W(997192492)
                // This branch runs only when preview.value is non-null, and the value must be a
                // D0.b_2 painter.
                val painter = preview.value!! as D0.b_2
                val grid = GridModel.GRID4x4
                pc.l_2.a(painter, "", androidx.compose.foundation.layout.c_2.c(base, 3), null, O0.i_2.a, 0.0f, null, composer,
                    24624, 104)
                composer.p(false)
            } else {
                composer.W(997444708)
                val ui = callbackMap as UiComponents
                val mediaType = entry.mediaType
                // The icon is chosen by media type ordinal. Ordinals 0 and 2 share the video icon,
                // 1 uses the audio icon, and any other ordinal throws.
                val asset = when (mediaType.ordinal) {
                    0 -> "ic_media_video.png"
                    1 -> "ic_media_audio.png"
                    2 -> "ic_media_video.png"
                    else -> throw O2.c_2(0)
                }
                ui.assetImage(
                    asset,
                    androidx.compose.foundation.layout.c_2.j(
                        androidx.compose.foundation.layout.a_2.m(base, Spacing.iconPadding),
                        Math.min(ScreenInfo.width, ScreenInfo.height).toFloat() * 52
                    ),
                    AppColors.palette.iconTint, composer, 0, 0
                )
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = J8.b_2(this, entry, changed, 4)
        }
    }

    fun bind(item: PickerItem, composer: f0.r_2, changed: Int) {
        composer.Y(709324730)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // model and contextual are replaced with this item's data before renderBoundItem runs.
            // Anything it reads from them therefore belongs to the current item.
            model = item.primaryData
            contextual = item.secondaryData
            // The 0x7e mask passes on both the item flags and the flag for this, and drops bit 0.
            renderBoundItem(item, composer, dirty and 0x7e)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = J8.a_2(this, item, changed, 1)
        }
    }
}
