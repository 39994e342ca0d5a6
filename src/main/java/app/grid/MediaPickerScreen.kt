/*
 * Builds a media picker screen from twelve untyped slots, each cast to the type the reading method
 * needs, and composes it through ComposeWriter calls written out by hand. showContent triggers the
 * permission request, shows showScaffold once permission is held, and adds the album picker and
 * grant dialog when their flags are set. showScaffold nests a full-size box holding a column
 * (toolbar, hint, tabs, divider, all-files banner, media content), then the bottom bar, the sheet
 * and a bottom-centered selection bar. Each show method opens a restart group, folds `this` into
 * its dirty flags, runs or skips, and registers a ScreenRestarter with its own kind number. The
 * same slots feed build, which copies them into a ShapeModel, and resetState, which writes reset
 * flags into several hosts.
 */
package app.grid

import app.actions.CallbackAction
import app.bottombar.BottomBar
import app.callbacks.Callback
import app.dialogs.ConfirmDialog
import app.ui.dimens.Dimens
import graphics.Graphics as Shapes
import app.grids.GridHost
import app.icons.IconSizes
import app.interaction.InteractionTracker
import app.keys.KeyHashUpdater
import actions.NoOpAction as IndexedLambda
import arrange.Arrangements
import arrange.Boxes as BoxPolicy
import arrange.ColumnPolicies as ColumnPolicy
import arrange.RowPolicies as RowPolicy
import arrange.Spacers
import app.node.NodeSetters
import app.outline.CornerShapes
import app.panels.PanelHost
import app.picker.mode.LayoutMode
import app.picker.state.GridParams
import app.picker.state.ListParams
import app.picker.state.PickerState
import app.picker.viewmodel.PickerViewModel
import app.runtime.ComposeHelpers
import app.runtime.ComposeWriter
import app.runtime.ComposerDefaults
import runtime.MutableStateHolder as WritableState
import runtime.setValue
import app.sections.SectionHost
import app.selection.SelectionBar
import app.shape.AbsoluteSize
import app.shape.CornerSize
import app.shape.DefaultCorner
import app.shape.Edge
import app.shape.ShapeModel
import app.sheet.ResumeRestarter
import app.sheet.SheetHost
import app.tabs.TabState
import theme.AppTheme as Theme
import app.toolbar.PickerToolbar
import app.canvas.TextStyles
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer

// Media picker screen. The same twelve fields also back the shape model built in [build].
class MediaPickerScreen {
    /**
     * Typed Any? so one slot can hold whatever its reader casts it to: the show methods cast it to
     * PickerState, while build casts it to a nullable corner type. The value present must match
     * the reader that runs.
     */
    @JvmField var uiState: Any? = null
    /**
     * Read as the PickerViewModel by every show method that needs flows, and by observeAppResume
     * for its permission requester.
     */
    @JvmField var stateHolder: Any? = null
    @JvmField var toolbar: Any? = null
    @JvmField var tabRow: Any? = null
    /**
     * Cast to PanelHost by showMediaList and resetState, and to CornerSize by build.
     */
    @JvmField var mediaListHost: Any? = null
    @JvmField var mediaGridHost: Any? = null
    @JvmField var bottomBar: Any? = null
    @JvmField var settingsHint: Any? = null
    /**
     * Cast to SheetHost by showScaffold and to Edge by build.
     */
    @JvmField var bottomSheet: Any? = null
    /**
     * Cast to PanelHost by showMediaContent, for the pager, and by resetState, for its
     * activeState.
     */
    @JvmField var pagerController: Any? = null
    @JvmField var selectionBar: Any? = null
    /**
     * Cast to Edge in both showAllFilesAccess, to draw the banner icon and text, and build.
     */
    @JvmField var labelRenderer: Any? = null

    /** The twelve fields in the same order under the names the background panel's picker config (BackgroundPanel) sets them by. */
    var model by ::uiState; var state by ::stateHolder; var albumConfig by ::toolbar
    /**
     * Each alias is a delegated property over a field reference, so reads and writes go straight
     * to the backing field. A write through topMenuConfig lands in tabRow, which the next
     * showScaffold casts to SectionHost.
     */
    var topMenuConfig by ::tabRow; var topBarConfig by ::mediaListHost; var searchConfig by ::mediaGridHost
    var bottomSelectionBarConfig by ::bottomBar; var batchToolbarConfig by ::settingsHint; var sortConfig by ::bottomSheet
    var folderConfig by ::pagerController; var calculator by ::selectionBar; var debugConfig by ::labelRenderer

    /** The header's reading of them (mediapicker.ui.PickerCallback), by those names: the top bar is the header, the top menu
     *  its menu, the model the folder and picked files, the calculator the selection count, the search the grid, the folder config the folder list. */
    val picker get() = topBarConfig as mediapicker.ui.RecentFilesPicker; val editorPanel get() = topMenuConfig as app.sheet.SheetHost
    /**
     * These getters cast again on every read and cache nothing. A slot holding another type throws
     * ClassCastException here rather than when it was assigned.
     */
    val draftModel get() = model as PickerState; val selectionPanel get() = calculator as SelectionBar
    /**
     * backgroundPanel reads the same slot (pagerController) that showMediaContent and resetState
     * also treat as a PanelHost.
     */
    val gridPanel get() = searchConfig as GridHost; val backgroundPanel get() = folderConfig as PanelHost
    /** The header under the name the picker's search (EditorActionLambda kind 6) titles it by. */
    val navigator: Any? get() = topBarConfig
    /** The host the screen is shown in, set by whoever opens it; the header's back arrow closes it through its holder. */
    lateinit var screen: PickerHost
    /** The picker host's view model the picked media go to, when the screen is shown in one. */
    val host: app.video.EffectSelectionViewModel? get() = if (::screen.isInitialized) screen.holder.host else null
    /** Its composables by the kinds of its restart block (GridActionLambda, kinds 0-6), under the names that block calls. */
    fun Content(changed: Int, composer: ComposeWriter) = showContent(changed, composer)
    /**
     * Each forwarder passes the flags and composer through unchanged to a differently named
     * method. The kind each target gives ScreenRestarter equals the forwarder's position, 0 to 6,
     * in this list.
     */
    fun TopBar(changed: Int, composer: ComposeWriter) = showMediaList(changed, composer)
    /**
     * MediaGrid shows the grant dialog, not a grid; callers get whatever showGrantDialog composes.
     */
    fun MediaGrid(changed: Int, composer: ComposeWriter) = showGrantDialog(changed, composer)
    fun BottomBar(changed: Int, composer: ComposeWriter) = showScaffold(changed, composer)
    fun PermissionDialog(changed: Int, composer: ComposeWriter) = showMediaContent(changed, composer)
    fun EmptyState(changed: Int, composer: ComposeWriter) = showAllFilesAccess(changed, composer)
    fun LoadingState(changed: Int, composer: ComposeWriter) = showDivider(changed, composer)

    /**
     * Fills the four corner slots with DefaultCorner, the four size slots with AbsoluteSize(0.0f)
     * and the four edge slots with Edge(0), matching the groups build casts to. The show methods
     * need most of these slots replaced with screen parts before composing.
     */
    constructor() {
        uiState = DefaultCorner()
        stateHolder = DefaultCorner()
        toolbar = DefaultCorner()
        tabRow = DefaultCorner()
        mediaListHost = AbsoluteSize(0.0f)
        mediaGridHost = AbsoluteSize(0.0f)
        bottomBar = AbsoluteSize(0.0f)
        settingsHint = AbsoluteSize(0.0f)
        bottomSheet = Edge(0)
        pagerController = Edge(0)
        selectionBar = Edge(0)
        labelRenderer = Edge(0)
    }

    /**
     * Leaves all twelve slots null. build accepts that because it casts to nullable types. The
     * show methods cast to non-null types, so they need the slots set first.
     */
    constructor(unused: Int)

    /**
     * Draws a clickable "grant access to all files" banner while showAllFilesBanner is true. While
     * awaitingResume is true, it also hooks app-resume through observeAppResume.
     */
    fun showAllFilesAccess(changed: Int, composer: ComposeWriter) {
        val viewModel = stateHolder as PickerViewModel
        composer.startRestartGroup(-2032540913)
        // `this` is the only input tracked here. When the screen instance has changed, the method
        // ORs in 4, otherwise 2. With changed = 0, an unchanged screen gives dirty = 2.
        val dirty = changed or (if (composer.changed(this)) 4 else 2)
        // The second argument is true unless the low two bits equal 2. For example, dirty = 2
        // gives 2 and 3 = 2, so the group may be skipped, while dirty = 4 gives 0 and runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // Kept as a State and read later, after the banner, whereas showBanner is read at
            // once.
            val awaitingResume = ComposeHelpers.collectAsState(viewModel.awaitingResume, composer, 0)
            val showBanner = ComposeHelpers.collectAsState(viewModel.showAllFilesBanner, composer, 0).value as Boolean
            // The sentinel is compared by identity to tell an empty remember slot from a stored
            // value.
            val empty = ComposerDefaults.empty
            // Both branches open exactly one replace group, so the single endGroup(false) after
            // the if-else balances either path. The two branches use different keys.
            if (showBanner) {
                composer.startReplaceGroup(-977123808)
                val invalid = composer.changed(this)
                var remembered = composer.rememberedValue()
                // Rebuilds ScreenCallback(this, 2) only when the screen changed or the slot is
                // empty. Otherwise the same callback object survives recompositions.
                if (invalid || remembered === empty) {
                    remembered = ScreenCallback(this, 2)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Callback
                val base = EmptyModifier.instance
                val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val spacing = Dimens.spacing
                // Wraps fullWidth, in this nesting order, with the spacing pair, the
                // surfaceVariant color on a rounded shape, a CallbackAction(8, onClick) carrying
                // the remembered callback, and finally Dimens.innerPadding.
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.n(fullWidth, spacing, spacing),
                            Theme.colors.surfaceVariant, CornerShapes.rounded(spacing)
                        ),
                        null, CallbackAction(8, onClick), 15
                    ),
                    Dimens.innerPadding
                )
                // Children sit Dimens.spacing apart and are centered vertically.
                val rowPolicy = RowPolicy.create(Arrangements.spacedBy(spacing), Alignments.centerVertically, composer, 54)
                // Emit the banner row node
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                // Creates a new node while inserting and otherwise reuses the existing one. The
                // setters below then update it either way.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                ComposeHelpers.updateNode(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // Writes the key hash only on insert or when it differs from the remembered one,
                // which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(NodeSetters.setModifier, composer, materialized)
                (this.labelRenderer as Edge)
                    .drawImage("ic_media_picker_setting.png", androidx.compose.foundation.layout.c_2.j(base, IconSizes.standard),
                        Theme.colors.onSurface, composer, 6, 0)
                val renderer = this.labelRenderer as Edge
                renderer.drawText("Click to grant access to all files.", TextStyles.body, Theme.colors.onSurface, 0, 0, null, 0L, composer, 48, 120)
                // Closes the row node opened by startReusableNode. The endGroup(false) below
                // closes the replace group.
                composer.endGroup(true)
            } else {
                composer.startReplaceGroup(-986666445)
            }
            composer.endGroup(false)
            // Reading the State value here makes this branch follow later awaitingResume
            // emissions.
            if (awaitingResume.value as Boolean) {
                composer.startReplaceGroup(-976391309)
                val invalid = composer.changed(this)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = ScreenCallback(this, 3)
                    composer.updateRememberedValue(remembered)
                }
                // Shifts this screen's two-bit state into the slot observeAppResume reads for
                // `this`. For example, dirty = 4 gives 32, and dirty = 2 or 3 gives 16. Either way
                // the callee finds the bits set and skips its own check.
                observeAppResume(remembered as Callback, composer, (dirty shl 3) and 0x70)
            } else {
                composer.startReplaceGroup(-986666445)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        // The scope is null when nothing registered a restart, so the update block is attached
        // only when one exists.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 5)
        }
    }

    /**
     * When the view model's preview is visible, shows only the preview. Otherwise shows the media
     * list with the pager after it.
     */
    fun showMediaContent(changed: Int, composer: ComposeWriter) {
        val viewModel = stateHolder as PickerViewModel
        composer.startRestartGroup(-1384780554)
        val dirty = (if (composer.changed(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            if (viewModel.preview.visible.value as Boolean) {
                composer.startReplaceGroup(-836485387)
                viewModel.preview.show(0, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-836422364)
                // dirty and 0xe drops bit 0 and passes on only this screen's change bits. For
                // example, dirty = 5 becomes 4.
                showMediaList(dirty and 0xe, composer)
                (pagerController as PanelHost).showPager(viewModel.pagerData, TabListener(this), null, composer, 48)
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 4)
        }
    }

    /**
     * Draws a full-width line of Dimens.dividerHeight in the divider color, then a spacer of
     * Dimens.spacerHeight. It reads no slots, and `this` serves only for change tracking.
     */
    fun showDivider(changed: Int, composer: ComposeWriter) {
        composer.startRestartGroup(-1917736864)
        val dirty = (if (composer.changed(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val base = EmptyModifier.instance
            // The box is full width and dividerHeight tall, with the divider color on a rectangle,
            // passed with zeros and flag 0.
            com.bumptech.glide.d_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(base,
                1.0f), Dimens.dividerHeight), Theme.colors.divider, Shapes.rectangle), 0L, 0.0f, 0.0f, composer, 0)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(base, Dimens.spacerHeight))
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 6)
        }
    }

    /**
     * Picks a grid or a list from state.layoutMode and hands either one the same data: the media
     * list, the selection, the current query, the pick mode and two handlers.
     */
    fun showMediaList(changed: Int, composer: ComposeWriter) {
        val viewModel = stateHolder as PickerViewModel
        val state = uiState as PickerState
        // The selection and the layoutMode holder are read before the restart group opens, so they
        // are taken on every call, even skipped ones.
        val selected = state.selected
        val layoutMode = state.layoutMode
        composer.startRestartGroup(271533243)
        val dirty = (if (composer.changed(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val mediaFlow = viewModel.mediaFlow
            val query = viewModel.searchQuery
            ComposeHelpers.collectAsState(mediaFlow, composer, 0)
            val value = layoutMode.value as LayoutMode
            // Only GRID goes to the grid host. Every other LayoutMode value goes to the list host,
            // which also gets the mode itself.
            when (value) {
                LayoutMode.GRID -> {
                    composer.startReplaceGroup(1823644412)
                    val grid = mediaGridHost as GridHost
                    val mediaList = viewModel.mediaList
                    val queryValue = query.value as String
                    val pickMode = state.pickMode
                    // MediaListener and Edge are built anew on each composition, unlike the
                    // remembered ScreenCallbacks.
                    val onMedia = MediaListener(this)
                    val edge = Edge(this)
                    // GridParams takes its values positionally, with flag 104, while the list
                    // below sets named fields on a ListParams.
                    grid.show(GridParams(mediaList, selected, queryValue, pickMode, onMedia, edge, 104), composer, 0)
                    composer.endGroup(false)
                }
                else -> {
                    composer.startReplaceGroup(1824186943)
                    val list = mediaListHost as PanelHost
                    val mediaList = viewModel.mediaList
                    val queryValue = query.value as String
                    val mode = layoutMode.value as LayoutMode
                    val pickMode = state.pickMode
                    val onMedia = MediaListener(this)
                    val edge = Edge(this)
                    // A fresh ListParams is filled field by field; only the fields set here are
                    // given a value in this method.
                    val params = ListParams()
                    params.mediaList = mediaList
                    params.selected = selected
                    params.query = queryValue
                    params.layoutMode = mode
                    params.pickMode = pickMode
                    params.primaryAction = onMedia
                    params.secondaryAction = edge
                    list.showList(params, composer, 0)
                    composer.endGroup(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 1)
        }
    }

    /**
     * Collects four flags and runs four independent conditionals in a fixed order: permission
     * request, scaffold, album picker, grant dialog. More than one can be active at once.
     */
    fun showContent(changed: Int, composer: ComposeWriter) {
        val state = uiState as PickerState
        val viewModel = stateHolder as PickerViewModel
        composer.startRestartGroup(-1162146975)
        val dirty = changed or (if (composer.changed(this)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val hasPermission = ComposeHelpers.collectAsState(viewModel.hasPermission, composer, 0)
            val requesting = ComposeHelpers.collectAsState(viewModel.showPermissionRequest, composer, 0)
            val albumPickerVisible = ComposeHelpers.collectAsState(viewModel.showAlbumPicker, composer, 0)
            val grantDialogVisible = ComposeHelpers.collectAsState(viewModel.showGrantDialog, composer, 0)
            // Each false branch opens a replace group under the same shared key, so every
            // conditional still opens and closes exactly one group.
            if (requesting.value as Boolean) {
                composer.startReplaceGroup(211394307)
                // Requests the view model's requestedPermissions and passes the answer to its
                // permissionCallback.
                viewModel.permissionRequester.request(viewModel.requestedPermissions, viewModel.permissionCallback, composer, 0)
            } else {
                composer.startReplaceGroup(206412545)
            }
            composer.endGroup(false)
            // Nothing of the screen body is composed until hasPermission turns true.
            if (hasPermission.value as Boolean) {
                composer.startReplaceGroup(211649375)
                showScaffold(dirty and 0xe, composer)
            } else {
                composer.startReplaceGroup(206412545)
            }
            composer.endGroup(false)
            if (albumPickerVisible.value as Boolean) {
                composer.startReplaceGroup(211727681)
                // The album picker gets the current source and a ScreenListener, which routes its
                // choices back to this screen.
                viewModel.albumPicker.show(state.source, ScreenListener(this), viewModel.albumPickerState, composer, 0)
            } else {
                composer.startReplaceGroup(206412545)
            }
            composer.endGroup(false)
            if (grantDialogVisible.value as Boolean) {
                composer.startReplaceGroup(211968551)
                showGrantDialog(dirty and 0xe, composer)
            } else {
                composer.startReplaceGroup(206412545)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 0)
        }
    }

    /**
     * Emits three nested nodes: a full-size root box, a column inside it, and a bottom-aligned
     * box. The bottom bar and sheet sit between the column and the aligned box as children of the
     * root.
     */
    fun showScaffold(changed: Int, composer: ComposeWriter) {
        val state = uiState as PickerState
        composer.startRestartGroup(-1226399771)
        val dirty = changed or (if (composer.changed(this)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val base = EmptyModifier.instance
            val fullSize = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val background = Theme.colors.background
            val rectangle = Shapes.rectangle
            // Root box swallows clicks so they do not reach what lies beneath
            val boxModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.b(fullSize, background, rectangle), InteractionTracker(),
                null, false, IndexedLambda(12), 28)
            val topStart = Alignments.topStart
            // The root's contents align top-start without propagating minimum constraints.
            val boxPolicy = BoxPolicy.create(topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            // The same node factory and setters serve all three nodes below.
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(setMeasurePolicy, composer, boxPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeHelpers.updateNode(setLocals, composer, locals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.updateNode(setModifier, composer, materialized)
            // The column repeats the full-size background so its area is painted even where the
            // root box is covered.
            val columnModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                Theme.colors.background, rectangle)
            val columnPolicy = ColumnPolicy.create(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, columnPolicy)
            ComposeHelpers.updateNode(setLocals, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(setModifier, composer, columnMaterialized)
            (toolbar as PickerToolbar).show(ScreenListener(this), null, composer, 0)
            (settingsHint as SectionHost).showHint(ScreenListener(this), composer, 0)
            (tabRow as SectionHost).showTabs(state.source, TabListener(this), composer, 0)
            // Child methods get only this screen's change bits, the same way showMediaContent
            // passes them down.
            val childChanged = dirty and 0xe
            showDivider(childChanged, composer)
            showAllFilesAccess(childChanged, composer)
            showMediaContent(childChanged, composer)
            // Closes the column node, so the bottom bar and sheet become children of the root box.
            composer.endGroup(true)
            (bottomBar as BottomBar).show(state.layoutMode.value as LayoutMode, state.pickMode, MediaListener(this), composer, 0)
            (bottomSheet as SheetHost).show(TabListener(this), composer, 0)
            val bottomCenter = Alignments.bottomCenter
            // The aligned box is placed at the bottom center of the root, while its own contents
            // still align top-start.
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(base, bottomCenter)
            val alignedPolicy = BoxPolicy.create(topStart, false)
            val alignedKeyHash = composer.compoundKeyHash.hashCode()
            val alignedLocals = composer.currentCompositionLocalMap()
            val alignedMaterialized = ModifierMaterializer.materialize(composer, alignedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, alignedPolicy)
            ComposeHelpers.updateNode(setLocals, composer, alignedLocals)
            if (composer.inserting || composer.rememberedValue() != alignedKeyHash) {
                KeyHashUpdater.update(alignedKeyHash, composer, alignedKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(setModifier, composer, alignedMaterialized)
            (selectionBar as SelectionBar).show(state.pickMode, MediaListener(this), composer, 0)
            // Closes the aligned box and then the root box, matching the three startReusableNode
            // calls with three endGroup(true).
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 3)
        }
    }

    /**
     * Shows a confirm dialog titled "Grant permission" in the accent color, with remembered
     * confirm and dismiss callbacks.
     */
    fun showGrantDialog(changed: Int, composer: ComposeWriter) {
        composer.startRestartGroup(-1449476305)
        val dirty = (if (composer.changed(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val accent = Theme.colors.accent
            val confirmInvalid = composer.changed(this)
            // rememberedValue reads the next slot in order, so confirm must stay before dismiss.
            // Swapping them would hand each slot the other's stored callback on the next
            // recomposition.
            var rememberedConfirm = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (confirmInvalid || rememberedConfirm === empty) {
                // ScreenCallback kinds 0 and 1 tell confirm from dismiss; both are rebuilt only
                // when the screen changed or the slot was empty.
                rememberedConfirm = ScreenCallback(this, 0)
                composer.updateRememberedValue(rememberedConfirm)
            }
            val onConfirm = rememberedConfirm as Callback
            val dismissInvalid = composer.changed(this)
            var rememberedDismiss = composer.rememberedValue()
            if (dismissInvalid || rememberedDismiss === empty) {
                rememberedDismiss = ScreenCallback(this, 1)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Callback
            ConfirmDialog.instance.show("Grant permission", null, accent, onConfirm, onDismiss, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestarter(this, changed, 2)
        }
    }

    /**
     * Copies the twelve slots into a new ShapeModel(0): the first four as corners, the next four
     * as corner sizes and the last four as edges. All casts are nullable, so null passes, while a
     * slot of another type throws ClassCastException.
     */
    fun build(): ShapeModel {
        val model = ShapeModel(0)
        model.firstCorner = uiState as com.bumptech.glide.d_2?
        model.secondCorner = stateHolder as com.bumptech.glide.d_2?
        model.thirdCorner = toolbar as com.bumptech.glide.d_2?
        model.fourthCorner = tabRow as com.bumptech.glide.d_2?
        model.firstCornerSize = mediaListHost as CornerSize?
        model.secondCornerSize = mediaGridHost as CornerSize?
        model.thirdCornerSize = bottomBar as CornerSize?
        model.fourthCornerSize = settingsHint as CornerSize?
        model.firstEdge = bottomSheet as Edge?
        model.secondEdge = pagerController as Edge?
        model.thirdEdge = selectionBar as Edge?
        model.fourthEdge = labelRenderer as Edge?
        return model
    }

    /**
     * Tracks two inputs in separate bit pairs: onAppResume in the bits under mask 6, `this` in the
     * bits under mask 0x30. Bits the caller already supplied are used as given; the method
     * compares a pair itself only when that pair is zero.
     */
    fun observeAppResume(onAppResume: Callback, composer: ComposeWriter, changed: Int) {
        composer.startRestartGroup(452232787)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(onAppResume)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(this)) 32 else 16)
        }
        // 0x13 keeps bit 0 and the low bit of each pair, and 18 means both report unchanged. For
        // example, 2 for the callback plus 16 for the screen gives 18, so it may skip. A changed
        // callback gives 20, then 16 after masking, so it runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            (stateHolder as PickerViewModel).permissionRequester.observeResume(true, onAppResume, composer, ((dirty shl 3) and 0x70) or 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Registers a ResumeRestarter with the screen, the original flags, kind 3 and the
            // callback, so a restart can pass the same callback back in.
            scope.updateBlock = ResumeRestarter(this, changed, 3, onAppResume)
        }
    }

    /** The activity the picked media are handed back to (the running one). */
    val activity: android.app.Activity
        get() = bridge.AndroidInterfaceHolder.androidInterface!!.activity

    /** What the panel answered media loaded into it with: once they are taken, they are handed back (as the selection bar's done does). */
    fun onLoadedMedia(result: Any?) {
        // Only PickResult.SUCCESS starts a new MediaSelectionController loading. Every other
        // result is ignored.
        if (result == pickmodel.PickResult.SUCCESS) MediaSelectionController(this).startLoading()
    }

    /** resetState, as SelectionUpdater calls it on the screen. */
    fun resetState() = resetState(this)

    /**
     * resetState writes its flags through the WritableState casts on the hosts' state objects, so
     * any part reading them sees the change.
     */
    companion object {
        @JvmStatic
        fun resetState(screen: MediaPickerScreen) {
            ((screen.pagerController as PanelHost).activeState as WritableState).setValue(false)
            // The tab reset flag lives in the TabState that tabRow's SectionHost holds.
            val resetFlag = ((screen.tabRow as SectionHost).tabState as TabState).resetFlag as WritableState
            val enabled = true
            // The pager's active state was set to false first; the tab reset flag and both refresh
            // flags now get true, and then the toolbar resets itself.
            resetFlag.setValue(enabled)
            ((screen.mediaListHost as PanelHost).refreshState as WritableState).setValue(enabled)
            ((screen.mediaGridHost as GridHost).refreshState as WritableState).setValue(enabled)
            (screen.toolbar as PickerToolbar).reset()
        }
    }
}
