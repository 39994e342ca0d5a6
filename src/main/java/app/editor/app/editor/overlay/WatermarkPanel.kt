package app.editor.overlay

import F.d0_2
import F.f0_2
import F.v_2
import F.x_2
import O0.O_2
import Q0.C
import actions.PositionClickHandlers
import actions.PositionRestartCallbacks
import callbacks.RestartCallback
import card.ItemCardStyle
import cells.CellClickHandlers
import cells.CellRestartCallbacks
import clicks.ClickActions
import com.draranor.editor.data.models.VisualConfigModel
import app.chart.ComposeComponents
import data.AppDefaults
import effects.EffectBlocks
import f0.P0_2
import f0.Z
import f0.l0_2
import fc.W_2
import gallery.GalleryState
import grids.GridContents
import items.PhotoItemState
import java.util.HashMap
import lists.ListContents
import app.model2.TextAttributeModel
import palette.Palette
import position.PositionState
import app.fenberen.TransitionProcessModel
import restart.RestartHandlers
import screens.ScreenContent
import screens.StateUpdates
import source.EditorTab
import spacing.Paddings
import transition.ScrollTasks
import transition.TransitionState
import typography.Typography
import ua.y_2
import viewmodel.EditorViewModel
import watermark.WatermarkPosition

/**
 * Every field is typed Any? and cast where it is read, so one instance can only run the methods
 * whose casts match what it holds: state must be a TransitionState, GalleryState, EditorTab,
 * ToggleState or PositionState depending on the method, and delegate an EditorViewModel or an
 * ItemCardStyle. A mismatch throws ClassCastException at the cast.
 */
class WatermarkPanel : F4.b_2, qb.n_2 {
    @JvmField
    var content: Any? = null

    @JvmField
    var screen: Any? = null

    @JvmField
    var parent: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var delegate: Any? = null

    @JvmField
    var arguments: Any? = null

    @JvmField
    var target: Any? = null

    /**
     * Saves the edited transition into the config entry for the file, then repositions the player
     * so the transition can be previewed.
     */
    fun applyTransition() {
        val viewModel = this.delegate as EditorViewModel
        val transitionState = state as TransitionState
        val fileUuid = transitionState.fileUuid
        val transitionModel = transitionState.transitionModel
        val configManager = viewModel.configManager
        val fileConfigList = (configManager.visualConfig as VisualConfigModel).fileConfigList
        // If no entry matches fileUuid, nothing is stored or committed, but the state update,
        // refresh and seek below still run.
        val fileConfig = fileConfigList.firstOrNull { it.fileUuid == fileUuid }
        if (fileConfig != null) {
            fileConfig.transitionModel = TransitionProcessModel.copyOf(transitionModel)
            (configManager.visualConfig as VisualConfigModel).fileConfigList = fileConfigList
            // Commit happens before observers are notified, so anything reacting to the
            // notification reads the committed config.
            configManager.commit()
            configManager.notifyObservers()
        }
        viewModel.updateState(StateUpdates(12))
        viewModel.refresh()

        // Replace any pending preview job before seeking to the transition
        val seekJob = transitionState.seekJob
        if (seekJob != null) {
            seekJob.i(null)
            // The old job reference is cleared before a new one is created, so at most one job is
            // held in seekJob.
            transitionState.seekJob = null
        }
        // Seeks half the transition's duration before its start point. For example, a start of
        // 10000 and a duration of 1000 gives 9500.
        transitionState.player.seekTo(transitionState.startPosition - transitionModel.duration / 2)
        transitionState.seekJob = cc.z_2.A(cc.z_2.c(hc.m_2.a), null, null, PreviewTasks(transitionState, null, 1), 3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun u(name: xb.f_2, classId: xb.b_2, entryName: xb.f_2) {
        // HashMap.put replaces any earlier value stored under the same name, so a repeated name
        // keeps only the last one.
        val value = Cb.i_2(classId, entryName)
        (arguments as HashMap<Any?, Any?>).put(name, value)
    }

    fun TitleField(changed: Int, composer: f0.r_2) {
        val galleryState = state as GalleryState
        composer.Y(735710120)
        // The low bits combine this panel's flag (4 or 2) with the caller's bits. With changed = 0
        // and the check false, dirty is 2, (dirty and 3) == 2, and the second argument is false.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val selected: Z = com.bumptech.glide.c_2.C(galleryState.selectedItem, composer)
            val items: Z = com.bumptech.glide.c_2.C(galleryState.items as O3.a_2, composer)
            val listState = H.z_2.a(composer)
            val value = selected.value as String
            // The scroll effect is rebuilt whenever the item list, the selection or the list state
            // changes. Otherwise the stored one is reused.
            val scrollInvalid = composer.f(items) or composer.f(selected) or composer.f(listState)
            var scrollEffect = composer.K()
            val empty = f0.m_2.a
            if (scrollInvalid || scrollEffect === empty) {
                val effect = ScrollTasks(listState, items, selected, null, 1)
                composer.h0(effect)
                scrollEffect = effect
            }
            f0.b_2.e(scrollEffect as Ia.n_2<*, *, *>, composer, value)
            // The list height is fixed at 268 before scaling.
            val listWidth = AppDefaults.scaledDp(268.0f)
            val listModifier = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, listWidth)
            val alignment = r0.c_2.B
            val contentInvalid = composer.f(items) or composer.h(this) or composer.f(selected)
            var listContent = composer.K()
            if (contentInvalid || listContent === empty) {
                listContent = ListContents(items, this, selected, 21)
                composer.h0(listContent)
            }
            Fc.d_2.b(listModifier, listState, null, null, alignment, null, false, null, listContent as Ia.k<*, *>, composer, 196608, 476)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartCallback(this, changed, 2)
    }

    fun ModeContent(item: PhotoItemState, composer: f0.r_2, changed: Int) {
        val screenContent = this.screen as ScreenContent
        composer.Y(-1518758535)
        // Bits 0 to 2 carry the item's flag and bits 4 to 6 carry this panel's. With changed = 0
        // and both checks false, dirty is 2 or 16 = 18, and (18 and 0x13) == 18.
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val ordinal = (state as EditorTab).ordinal
            // Ordinal 1 shows EmptyContent, ordinal 2 shows ProgressContent with the item's count,
            // and any other tab renders nothing.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.W(2145367847)
                    composer.p(false)
                } else {
                    composer.W(2145091885)
                    // count is read as a Number and truncated with toInt(), so a fractional value
                    // loses its fraction.
                    val count = (item.count.value as Number).toInt()
                    val invalid = composer.h(this) or composer.h(item)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        onClick = CellClickHandlers(this, item, 0)
                        composer.h0(onClick)
                    }
                    screenContent.ProgressContent(count, onClick as Ia.a_2<*>, composer, 0)
                    composer.p(false)
                }
            } else {
                composer.W(761940842)
                screenContent.EmptyContent(0, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        composer.r()?.d = CellRestartCallbacks(this, item, changed, 5)
    }

    fun ItemList(changed: Int, composer: f0.r_2) {
        composer.Y(-678987766)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // Four columns, with the same 16 spacing between items and between lines.
            val columns = I.a_2(4)
            val spacing = 16f
            val itemSpacing = F.k.g(spacing)
            val lineSpacing = F.k.g(spacing)
            val thisChanged = composer.h(this)
            var gridContent = composer.K()
            if (thisChanged || gridContent === f0.m_2.a) {
                gridContent = GridContents(this, 25)
                composer.h0(gridContent)
            }
            Fc.d_2.c(columns, null, null, null, itemSpacing, lineSpacing, null, false, null, gridContent as Ia.k<*, *>, composer, 1769472, 926)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartCallback(this, changed, 3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun w(name: xb.f_2, classLiteral: Cb.f_2) {
        val value = Cb.s_2(Cb.q(classLiteral))
        (arguments as HashMap<Any?, Any?>).put(name, value)
    }

    fun ShareRow(changed: Int, composer: f0.r_2) {
        composer.Y(1658056479)
        // This method tests this panel with f where the others use h.
        val dirty = (if (composer.f(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val scope = cc.z_2.c(hc.m_2.a.w)
            // The effect is rebuilt when the scope changes or when the panel's bits in dirty equal
            // 4, that is, when the flag above was set and changed added nothing to bits 1 to 3.
            val invalid = composer.h(scope) or ((dirty and 0xe) == 4)
            var effect = composer.K()
            if (invalid || effect === f0.m_2.a) {
                effect = EffectBlocks(25, scope, this)
                composer.h0(effect)
            }
            val block = effect as Ia.k<*, *>
            f0.b_2.c(y_2.a, block, composer)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartHandlers(this, changed, 1)
    }

    fun Panel(changed: Int, composer: f0.r_2) {
        composer.Y(1937934841)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // The enabled state decides whether showTabs or IntermediateList fills the row. Both
            // receive only bits 1 to 3 of dirty.
            val isEnabled: P0_2 = com.bumptech.glide.c_2.C((state as ToggleState).isEnabled, composer)
            val base = r0.o_2.r
            val columnModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val columnPolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals: l0_2 = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, columnLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnMaterialized)
            (content as ComposeComponents).Header(0, composer)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(base, AppDefaults.scaledDp(8.0f)))
            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    AppDefaults.colors.surface, y0.o_2.a
                ), AppDefaults.scaledDp(8.0f), 0.0f, 2
            )
            val alignment = r0.c_2.B
            val rowPolicy: f0_2 = d0_2.a(F.k.a, alignment, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals: l0_2 = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            f0.b_2.v(setLocals, composer, rowLocals)
            if (composer.S || composer.K() != rowHash) {
                s2.a_2.q(rowHash, composer, rowHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, rowMaterialized)
            if (isEnabled.value as Boolean) {
                composer.W(1191864072)
                showTabs(dirty and 0xe, composer)
                composer.p(false)
            } else {
                composer.W(1191940084)
                IntermediateList(dirty and 0xe, composer)
                composer.p(false)
            }
            // Each a0 above is matched by one p(true). These two close the row and then the outer
            // column, in that order.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        // The restart callback gets the caller's original changed value, not dirty.
        composer.r()?.d = PanelRestartCallbacks(this, changed, 2)
    }

    fun PositionPicker(changed: Int, composer: f0.r_2) {
        val positionState = state as PositionState
        composer.Y(185901199)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val position: P0_2 = W.d_2.i(positionState.position as W_2, composer, 0)
            val isEnabled: P0_2 = W.d_2.i(positionState.isEnabled as W_2, composer, 0)
            val base = r0.o_2.r
            val sized = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                AppDefaults.scaledDp(132.0f)
            )
            val verticalPadding = AppDefaults.scaledDp(8.0f)
            // The whole picker is dimmed while disabled
            val columnModifier = qb.m_2.b(
                androidx.compose.foundation.layout.a_2.n(sized, AppDefaults.scaledDp(16.0f), verticalPadding),
                if (isEnabled.value as Boolean) 1.0f else 0.4f
            )
            // The picker stacks its title and both button rows with 8 of spacing, all inside a
            // fixed height of 132.
            val columnPolicy: x_2 = v_2.a(F.k.g(AppDefaults.scaledDp(8.0f)), r0.a_2.g, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals: l0_2 = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, columnLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnMaterialized)
            (content as ComposeComponents).Label(
                TextAttributeModel("Position", Typography.sectionTitle, AppDefaults.colors.primaryText, null, null, null, 504),
                false, null, composer, 0, 6
            )

            // Two rows of corner buttons: upper pair, then lower pair
            val rowsModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val rowsPolicy: x_2 = v_2.a(F.k.g(AppDefaults.scaledDp(8.0f)), r0.c_2.D, composer, 0)
            val rowsHash = composer.T.hashCode()
            val rowsLocals: l0_2 = composer.l()
            val rowsMaterialized = r0.a_2.c(composer, rowsModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowsPolicy)
            f0.b_2.v(setLocals, composer, rowsLocals)
            if (composer.S || composer.K() != rowsHash) {
                s2.a_2.q(rowsHash, composer, rowsHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, rowsMaterialized)

            val upperModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val rowArrangement = F.k.g
            val rowAlignment = r0.c_2.A
            val upperPolicy: f0_2 = d0_2.a(rowArrangement, rowAlignment, composer, 6)
            val upperHash = composer.T.hashCode()
            val upperLocals: l0_2 = composer.l()
            val upperMaterialized = r0.a_2.c(composer, upperModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, upperPolicy)
            f0.b_2.v(setLocals, composer, upperLocals)
            if (composer.S || composer.K() != upperHash) {
                s2.a_2.q(upperHash, composer, upperHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, upperMaterialized)
            // Exactly one of the four buttons is selected, the one whose corner equals the current
            // position. If the position is none of the four corners, no button is selected.
            val isTopLeft = position.value as WatermarkPosition == WatermarkPosition.TOP_LEFT
            // Dimming above only changes appearance. Each button also receives the enabled value
            // itself.
            val topLeftEnabled = isEnabled.value as Boolean
            val topLeftChanged = composer.h(this)
            var onTopLeft = composer.K()
            val empty = f0.m_2.a
            if (topLeftChanged || onTopLeft === empty) {
                // Handler indexes 2 to 5 pair with Upper Left, Upper Right, Lower Left and Lower
                // Right. Keep each index next to its label when reordering the buttons.
                onTopLeft = PositionClickHandlers(this, 2)
                composer.h0(onTopLeft)
            }
            val topLeftClick = onTopLeft as Ia.a_2<*>
            // Moves bits 0 to 2 of dirty up to bits 15 to 17 and sets 0x186. For dirty = 4: 4 shl
            // 15 = 0x20000, then or 0x186 = 0x20186. The same flags are shared by all four
            // buttons.
            val buttonFlags = ((dirty shl 15) and 0x70000) or 0x186
            ProButton("Upper Left", isTopLeft, false, topLeftEnabled, topLeftClick, composer, buttonFlags)
            val isTopRight = position.value as WatermarkPosition == WatermarkPosition.TOP_RIGHT
            val topRightEnabled = isEnabled.value as Boolean
            val topRightChanged = composer.h(this)
            var onTopRight = composer.K()
            if (topRightChanged || onTopRight === empty) {
                onTopRight = PositionClickHandlers(this, 3)
                composer.h0(onTopRight)
            }
            ProButton("Upper Right", isTopRight, false, topRightEnabled, onTopRight as Ia.a_2<*>, composer, buttonFlags)
            // Closes the upper row. The lower row opens next as a sibling inside the rows column.
            composer.p(true)

            val lowerModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val lowerPolicy: f0_2 = d0_2.a(rowArrangement, rowAlignment, composer, 6)
            val lowerHash = composer.T.hashCode()
            val lowerLocals: l0_2 = composer.l()
            val lowerMaterialized = r0.a_2.c(composer, lowerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, lowerPolicy)
            f0.b_2.v(setLocals, composer, lowerLocals)
            if (composer.S || composer.K() != lowerHash) {
                s2.a_2.q(lowerHash, composer, lowerHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, lowerMaterialized)
            val isBottomLeft = position.value as WatermarkPosition == WatermarkPosition.BOTTOM_LEFT
            val bottomLeftEnabled = isEnabled.value as Boolean
            val bottomLeftChanged = composer.h(this)
            var onBottomLeft = composer.K()
            if (bottomLeftChanged || onBottomLeft === empty) {
                onBottomLeft = PositionClickHandlers(this, 4)
                composer.h0(onBottomLeft)
            }
            ProButton("Lower Left", isBottomLeft, false, bottomLeftEnabled, onBottomLeft as Ia.a_2<*>, composer, buttonFlags)
            val isBottomRight = position.value as WatermarkPosition == WatermarkPosition.BOTTOM_RIGHT
            val bottomRightEnabled = isEnabled.value as Boolean
            val bottomRightChanged = composer.h(this)
            var onBottomRight = composer.K()
            if (bottomRightChanged || onBottomRight === empty) {
                onBottomRight = PositionClickHandlers(this, 5)
                composer.h0(onBottomRight)
            }
            ProButton("Lower Right", isBottomRight, false, bottomRightEnabled, onBottomRight as Ia.a_2<*>, composer, buttonFlags)
            composer.p(true)
            // These two close the rows column and the outer column, matching the first two a0
            // calls.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = PositionRestartCallbacks(this, changed, 6)
    }

    fun OptionRow(item: PhotoItemState, composer: f0.r_2, changed: Int) {
        composer.Y(-247352846)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        // Same bit layout as ModeContent: item flag in bits 0 to 2, panel flag in bits 4 to 6.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val cardStyle = this.delegate as ItemCardStyle
            val invalid = composer.h(this) or composer.h(item)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                // Index 1 selects a different handler from the 0 used in ModeContent, although
                // both are built from the same panel and item.
                onClick = CellClickHandlers(this, item, 1)
                composer.h0(onClick)
            }
            val clickHandler = onClick as Ia.a_2<*>
            val cardModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                            Paddings.card
                        ),
                        Palette.current.cardBackground, y0.o_2.a
                    )
                ), null, ClickActions(21, clickHandler), 15
            )
            val boxPolicy: O_2 = F.q.d(r0.c_2.v, false)
            val boxHash = composer.T.hashCode()
            val boxLocals: l0_2 = composer.l()
            val boxMaterialized = r0.a_2.c(composer, cardModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, boxPolicy)
            f0.b_2.v(Q0.i_2.d, composer, boxLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != boxHash) {
                s2.a_2.q(boxHash, composer, boxHash, setCompositeHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, boxMaterialized)
            // Masking with 0x7e clears bit 0 and keeps bits 1 to 6, so the item and panel flags
            // reach all three children unchanged.
            val childFlags = dirty and 0x7e
            // The three children are emitted into the same box in this order.
            renderItem(item, composer, childFlags)
            renderPhotoCell(item, composer, childFlags)
            PhotoItem(item, composer, childFlags)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = CellRestartCallbacks(this, item, changed, 6)
    }
}
