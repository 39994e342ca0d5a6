/*
 * Draws one element of a lazy list or grid during composition, with a fixed case number choosing
 * which element type is expected and which owner method draws it. Compose calls the object with
 * the item scope, the element index, a composer and change flags. invoke first normalizes the
 * composer. The matching branch then builds a dirty mask and either skips the item's group, or
 * opens a replace group, casts the element and owner, and calls the owner's drawing method.
 * Several branches keep click or toggle callbacks in the composer's remembered slots, so a
 * callback is rebuilt only when its captured objects change.
 */
package app.media

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import app.output.OutputFileContent as ColorScheme
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.model2.ThumbAttributeModel
import app.chart.ui.BackgroundPanel
import bridge.AndroidInterfaceHolder
import attribute.IconTextAttribute
import clicks.ClickHandler
import com.draranor.editor.data.models.DraftCardModel
import app.chart.ComposeComponents
import composable.ComposableLambdas
import content.SwitchedContent
import data.AppDefaults
import app.draft2.BackgroundPatternDraftModel
import app.draft2.EffectsDraftModel
import editor.EditorContext
import app.picker.model.ItemEntry
import app.slider.defaults.MediaFileManager
import app.filter.FilterAction
import model.ToggleItem
import graphics.ColorPalette
import graphics.ColorUtils
import graphics.ImageBitmap
import grid.GridItemScope
import app.ui.SwitchedLambda
import app.media4.MediaHelper
import app.export.ui.LabelItem
import app.export.ui.LabelStyles
import app.editor.ui3.EditorPanel
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import app.editor.ui.AnnotationLoader
import app.editor.ui.TextContainerUtils
import app.search.SearchResultItem
import app.sticker.SelectionItem
import sticker.StickerPanelComposer
import app.canvas.TextStyles
import app.coroutine.ThumbnailStore
import app.fenberen.TransitionProcessModel
import model.FontWeights
import model.LoadState
import model.StickerType
import ui.ModifierCompanion
import app.versionupdate.VersionUpdateInfo
import app.editor.overlay.WatermarkPanel

/**
 * Item content for lazy lists and grids; [caseIndex] selects which item layout is rendered
 * for the element of [items] at the given index, using [owner] to draw it.
 */
class LazyItemRenderer(
    val items: List<Any?>,
    val owner: Any,
    val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Arguments arrive untyped because the class implements a plain four-argument function type.
     * Each branch casts them to what it needs, so a mismatched caseIndex, items list or owner
     * fails with ClassCastException at the first cast. Any caseIndex outside 0 to 13, including a
     * negative one, falls to the LabelItem branch.
     */
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        // A lazy list hands the runtime's own Composer; the branches take it through its adapter.
        @Suppress("NAME_SHADOWING") val composerArg = composerArg as? Composer ?: Composer.of(composerArg as androidx.compose.runtime.Composer)
        // Only the filter-action grid branch and the label branch use this modifier, as the base
        // of their spacing value.
        val modifier = ModifierCompanion.INSTANCE
        // This is the sentinel a remembered slot holds before anything is stored. Branches compare
        // against it by identity so they build their callback on the first composition.
        val empty = Composers.EMPTY
        // Each branch computes the dirty flags for (scope, index) and skips the item when nothing changed.
        when (caseIndex) {
            // Sticker grid. The element is a StickerCellUIModel, and the panel draws either a
            // static or a regular sticker cell depending on the sticker's type name.
            0 -> {
                val scope = scopeArg as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val panel = owner as StickerPanelComposer
                // Bits masked by 6 carry the caller's knowledge of the scope. When they are zero,
                // the composer is asked, and 4 (changed) or 2 (same) is added. Example: changed =
                // 0 and the scope is the same, so dirty becomes 2.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Bits masked by 0x30 do the same for the index, adding 32 for changed or 16 for
                // same. Continuing the example, an unchanged index gives dirty = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are
                // all set, that is, when dirty and 0x93 equals 146. With the example dirty of 18
                // the masked value is 18, so the argument is true. Bit 7 is never added here, so
                // it can only come from the caller's changed.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // items must be an ArrayList here, or the cast throws ClassCastException. An
                    // index past its size throws IndexOutOfBoundsException.
                    val item = (items as ArrayList<*>)[index] as StickerCellUIModel
                    composer.startReplaceGroup(-1487254275)
                    val viewModel = panel.viewModel as StickerViewModel
                    // A null sticker type becomes an empty name that still goes through
                    // stickerTypeOf. Only STATIC_STICKER selects the static cell; every other
                    // result selects the regular one.
                    val typeName = item.sticker.type ?: ""
                    if (viewModel.stickerTypeOf(typeName) == StickerType.STATIC_STICKER) {
                        // Each alternative opens a group with its own key, so a cell that switches
                        // kind replaces its slots instead of reusing the other kind's.
                        composer.startReplaceGroup(-1487096920)
                        // dirty and 0x70 keeps only the index's change bits and drops the scope's.
                        // Example: dirty 18 passes 16.
                        panel.staticStickerItem(item, index, composer, dirty and 0x70)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1487023636)
                        panel.stickerItem(item, index, composer, dirty and 0x70)
                        composer.end(false)
                    }
                    // This closes the item's outer group, after the inner static or regular group
                    // was closed.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Category row. The element is a SelectionItem, marked selected when it matches the
            // view model's selected category.
            1 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as SelectionItem
                    composer.startReplaceGroup(-2040920917)
                    val panel = owner as StickerPanelComposer
                    // The selection is unwrapped from the view model's state holder and may be
                    // null when nothing is selected.
                    val selected = ((panel.viewModel as StickerViewModel).selectedCategory as MutableState<*>).value as SelectionItem?
                    panel.categoryItem(item, selected != null && item.id == selected.id, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search results list. Element 0 also gets a list header drawn above its result row.
            2 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val panel = owner as WatermarkPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as SearchResultItem
                    composer.startReplaceGroup(1149172023)
                    // Both arms open a group with a distinct key, header or empty, so the single
                    // end that follows closes exactly one group whichever arm ran.
                    if (index == 0) {
                        composer.startReplaceGroup(1149186375)
                        panel.listHeader(0, composer)
                    } else {
                        composer.startReplaceGroup(1146634889)
                    }
                    composer.end(false)
                    // The result row is drawn for every index, including 0, after the header group
                    // is closed.
                    panel.searchResultItem(item, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Transition grid. Each TransitionProcessModel is handed to the watermark panel, and
            // items must be an ArrayList.
            3 -> {
                val scope = scopeArg as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as ArrayList<*>)[index] as TransitionProcessModel
                    composer.startReplaceGroup(302987287)
                    val panel = owner as WatermarkPanel
                    // A constant 8 is passed as the flags, so what the callee receives does not
                    // vary with this item's dirty bits.
                    panel.transitionItem(item, composer, 8)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Entry list. Each ItemEntry is drawn by the editor context with flags 0.
            4 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ItemEntry
                    composer.startReplaceGroup(-509894461)
                    (owner as EditorContext).entryItem(item, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Toggle list for the editor context. Each ToggleItem becomes a labelled row whose
            // checked value is held through the composer.
            5 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val editorContext = owner as EditorContext
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ToggleItem
                    composer.startReplaceGroup(524542283)
                    val checkedState = com.bumptech.glide.c_2.C(item.checked, composer)
                    val label = item.label
                    // The held value must be a Boolean, or this cast throws ClassCastException.
                    val checked = checkedState.value as Boolean
                    // `or` does not short-circuit, so both instance checks run on every pass.
                    val invalid = composer.changedInstance(item) or composer.changedInstance(editorContext)
                    var onToggle = composer.rememberedValue()
                    // The callback is rebuilt when the item or the owner is a different instance,
                    // or on first composition while the slot still holds the sentinel. Example: on
                    // recomposition with the same item and owner, invalid is false and the slot
                    // holds the earlier SwitchedLambda, so no new object is made.
                    if (invalid || onToggle === empty) {
                        onToggle = SwitchedLambda(5, item, editorContext)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The cast relies on the slot holding the SwitchedLambda this branch stored,
                    // on this pass or an earlier one.
                    editorContext.toggleRow(label, checked, onToggle as () -> Unit, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Filter action list. Each FilterAction goes to the editor context's filterItem with
            // flags 0.
            6 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as FilterAction
                    composer.startReplaceGroup(-1681821765)
                    (owner as EditorContext).filterItem(item, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Background pattern grid. Unlike the sticker, transition and effects grids, items is
            // indexed through the List interface, so no ArrayList is required.
            7 -> {
                val scope = scopeArg as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as BackgroundPatternDraftModel
                    composer.startReplaceGroup(-1637354718)
                    (owner as WatermarkPanel).patternItem(item, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Filter action grid on a text container. Each FilterAction becomes an
            // icon-and-caption button whose content and click callback are remembered.
            8 -> {
                val scope = scopeArg as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val textContainerUtils = owner as TextContainerUtils
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as FilterAction
                    composer.startReplaceGroup(1001300989)
                    val mediaHelper = textContainerUtils.mediaHelper as MediaHelper
                    // The icon name and caption text come from the item. The icon uses the large
                    // size and the default palette colour, and the caption uses the caption style.
                    // The spacing value is built from the base modifier and 4 scaled by
                    // AppDefaults.scaleDp.
                    val attribute = IconTextAttribute(
                        iconAttributeModel = IconAttributeModel(
                            name = item.icon,
                            iconSizeType = FontWeights.lg,
                            color = ColorPalette.DEFAULT
                        ),
                        textAttributeModel = TextAttributeModel(
                            text = item.title,
                            textStyle = TextStyles.caption,
                            textColor = ColorUtils.color(4280101177L)
                        ),
                        spacing = androidx.compose.foundation.layout.c_2.e(modifier, AppDefaults.scaleDp(4.0f))
                    )
                    val content = ComposableLambdas.rememberLambda(
                        -672313678,
                        SwitchedContent(3, item, textContainerUtils),
                        composer
                    )
                    // This is the same remember pattern as the toggle rows. A new ClickHandler is
                    // made only when the container or the item is a different instance, or the
                    // slot still holds the sentinel.
                    val invalid = composer.changedInstance(textContainerUtils) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ClickHandler(textContainerUtils, item, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    mediaHelper.attributeButton(attribute, false, content, onClick as () -> Unit, composer, 392)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draft card list. Each DraftCardModel is drawn with a thumbnail taken from the
            // loader's own list at the same index.
            9 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val loader = owner as AnnotationLoader
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val model = items[index] as DraftCardModel
                    composer.startReplaceGroup(250734925)
                    // loader.items must be an ArrayList with an entry for every index the list
                    // shows. The two lists are matched by position only, so a shorter thumbnail
                    // list throws IndexOutOfBoundsException.
                    val thumbnails = loader.items as ArrayList<*>
                    val state = com.bumptech.glide.c_2.C((thumbnails[index] as ThumbAttributeModel).image, composer)
                    // Thumbnails that were never loaded are queued for loading from their video file.
                    if ((thumbnails[index] as ThumbAttributeModel).loadingState == LoadState.None) {
                        val thumbnailStore = loader.cache as ThumbnailStore
                        // A plain Exception is thrown when the holder has no instance, which
                        // aborts composing the card. The holder must therefore be set before any
                        // draft card is shown.
                        val androidInterface = AndroidInterfaceHolder.instance
                            ?: throw Exception("AndroidInterface not initialized")
                        // The path resolver is given the application context rather than the
                        // holder's context itself.
                        val applicationContext: Context = androidInterface.context.applicationContext
                        val currentVideoPath = MediaFileManager.resolveVideoPath(
                            applicationContext,
                            (thumbnails[index] as ThumbAttributeModel).fileUri
                        )
                        thumbnailStore.loadThumbnail(currentVideoPath, thumbnails[index] as ThumbAttributeModel)
                    }
                    // The card receives whatever image the state currently holds, which may be
                    // null. DraftCardModel's stability value, shifted left by 3, is passed as the
                    // flags.
                    loader.renderDraftCard(
                        state.value as ImageBitmap?,
                        model,
                        composer,
                        DraftCardModel.`$stable` shl 3
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Colour scheme list. Each element, imported under the alias ColorScheme, is drawn by
            // the background panel with flags 72.
            10 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ColorScheme
                    composer.startReplaceGroup(-1774034041)
                    (owner as BackgroundPanel).colorSchemeItem(item, composer, 72)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Effects grid. Each EffectsDraftModel goes to the watermark panel, and items must be
            // an ArrayList, as in the sticker and transition grids.
            11 -> {
                val scope = scopeArg as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as ArrayList<*>)[index] as EffectsDraftModel
                    composer.startReplaceGroup(-2013160898)
                    val panel = owner as WatermarkPanel
                    panel.effectItem(item, composer, 8)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Toggle list for the editor panel. It is built like the editor-context toggle list,
            // but with SwitchedLambda case 14 and the panel as owner.
            12 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val editorPanel = owner as EditorPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ToggleItem
                    composer.startReplaceGroup(-1023679975)
                    val checkedState = com.bumptech.glide.c_2.C(item.checked, composer)
                    val label = item.label
                    val checked = checkedState.value as Boolean
                    // The callback captures the item and the panel, so only a new instance of
                    // either replaces it. A change to an existing item's checked value alone does
                    // not.
                    val invalid = composer.changedInstance(item) or composer.changedInstance(editorPanel)
                    var onToggle = composer.rememberedValue()
                    if (invalid || onToggle === empty) {
                        onToggle = SwitchedLambda(14, item, editorPanel)
                        composer.updateRememberedValue(onToggle)
                    }
                    editorPanel.toggleRow(label, checked, onToggle as () -> Unit, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Release notes list. Each VersionUpdateInfo draws one bullet per update line.
            13 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val versionUpdateInfo = items[index] as VersionUpdateInfo
                    composer.startReplaceGroup(1403428930)
                    // An inner group wraps the loop that draws a varying number of bullets. An
                    // empty updates list still opens and closes both groups and draws nothing.
                    composer.startReplaceGroup(183819853)
                    // The List<String> cast is unchecked, so a non-String entry fails only when
                    // the loop reaches it.
                    for (line in versionUpdateInfo.updates as List<String>) {
                        (owner as BackgroundPanel).renderBullet(line, composer, 0)
                    }
                    composer.end(false)
                    // The two ends close the inner loop group first, then the item's outer group.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Label list, used for every caseIndex not listed above. Each LabelItem becomes an
                // attribute card drawn by the editor panel's ComposeComponents.
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val editorPanel = owner as EditorPanel
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as LabelItem
                    composer.startReplaceGroup(798294134)
                    val components = editorPanel.content as ComposeComponents
                    // Unlike the filter button, no icon colour is passed, and the text uses the
                    // label style with its own fixed colour value.
                    val attribute = IconTextAttribute(
                        iconAttributeModel = IconAttributeModel(
                            name = item.icon,
                            iconSizeType = FontWeights.lg
                        ),
                        textAttributeModel = TextAttributeModel(
                            text = item.title,
                            textStyle = TextStyles.label,
                            textColor = ColorUtils.color(2583691263L)
                        ),
                        spacing = androidx.compose.foundation.layout.c_2.e(modifier, AppDefaults.scaleDp(4.0f))
                    )
                    val leadingIcon = LabelStyles.leadingIcon
                    // The item is tracked through changed on its ordinal rather than by instance,
                    // so two items with the same ordinal keep the same remembered callback.
                    val invalid = composer.changedInstance(editorPanel) or composer.changed(item.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        // The arguments are the panel first and then the item, the reverse of the
                        // toggle branches.
                        onClick = SwitchedLambda(16, editorPanel, item)
                        composer.updateRememberedValue(onClick)
                    }
                    // The card gets the attribute, two false flags, the shared leading icon and
                    // the remembered click, plus the fixed values 3080 and 6.
                    components.showAttributeCard(
                        attribute,
                        false,
                        false,
                        leadingIcon,
                        onClick as () -> Unit,
                        composer,
                        3080,
                        6
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit satisfies the Any return type of the function interface; drawing produces no result
        // for the caller.
        return Unit
    }
}
