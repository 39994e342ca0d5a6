package app.chart.ui

import app.actions.MenuActions
import app.album.AlbumConfig
import app.bar.BottomBarConfig
import app.calculator.CalculatorConfig
import app.canvas.TextStyles
import app.cells.CellStyle
import app.chart.screen.ScreenAction
import app.chart.screen.ScreenItemAction
import app.chart.screen.ScreenModel
import app.chart.screen.ScreenRestart
import app.chart.toolbar.ToolbarContent
import app.chart.toolbar.ToolbarRestart
import app.common.CallbackAdapter
import app.common.ListHolder
import app.ui5.UiComponents
import app.config.ConfigHolder
import app.config.OptionClick
import app.curve.CurveValues
import app.folder.FolderConfig
import app.grid.MediaPickerScreen
import app.grid.state.PickerState
import app.holder.ValueHolder
import app.icons.IconFactory
import app.menu.MenuConfig
import app.model.StatusInfo
import app.nav.NavigationConfig
import app.picker.GridLayout
import app.picker.MediaType
import app.picker.PermissionType
import app.picker.PickMode
import app.picker.SortOption
import app.picker.ThemeMode
import app.picker.model.Language
import app.picker.model.MediaPickerModel
import app.player.PlaybackSource
import app.request.PickerRequest
import app.search.SearchConfig
import app.selection.SelectionConfig
import app.strings.StringKeys
import data.AppDefaults
import app.ui.color.ThemeColors
import app.ui.dimens.Dimens
import app.ui.size.Sizes
import app.widgets.WidgetSet

/**
 * Every field is typed Any? and cast at each use, so a cast that doesn't match the stored object
 * throws ClassCastException at that point. Which casts succeed depends on how the instance was
 * filled in.
 */
class BackgroundPanel : F4.b_2, b1.t_2, qb.n_2 {
    @JvmField
    val kind: Int

    // 各字段的含义取决于对象的构造方式
    @JvmField
    var host: Any? = null

    @JvmField
    var adapter: Any? = null

    @JvmField
    var editor: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var binding: Any? = null

    fun content(changed: Int, composer: f0.r_2) {
        val screenModel = binding as ScreenModel
        composer.Y(406893875)
        // Bit 4 or 2 records whether this differs from the last call and is merged into the
        // caller's changed bits.
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val status = com.bumptech.glide.c_2.C(screenModel.stateFlow, composer)
            val modifier = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = r0.a_2.c(composer, fillWidth)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = Q0.i_2.d
            f0.b_2.v(setLocalMap, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnModifier)

            (adapter as WidgetSet).title(0, composer)

            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    AppDefaults.defaultLocale.background,
                    y0.o_2.a,
                ),
                AppDefaults.scaleDp(8.0f), 0.0f, 2,
            )
            val centerVertically = r0.c_2.B
            val rowPolicy = F.d0_2.a(F.k.a, centerVertically, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowContent = r0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            f0.b_2.v(setLocalMap, composer, rowLocalMap)
            if (composer.S || composer.K() != rowKeyHash) {
                s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, rowContent)

            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, AppDefaults.scaleDp(8.0f)))

            val widgets = adapter as WidgetSet
            val statusText = (extra as UiComponents).string(StringKeys.actionLabel)
            val actionChanged = composer.h(this)
            var onAction = composer.K()
            val empty = f0.m_2.a
            // The action lambda is rebuilt only when this reports a change or the stored value is
            // identical to f0.m_2.a. Otherwise the stored lambda is passed through.
            if (actionChanged || onAction === empty) {
                onAction = ScreenAction(this, 6)
                composer.h0(onAction)
            }
            widgets.actionButton(statusText, false, onAction as () -> Unit, composer, 8, 2)

            val itemWidgets = adapter as WidgetSet
            val primaryItems = screenModel.primaryItems
            val secondaryItems = screenModel.secondaryItems
            // Items are enabled unless the current status equals
            // AppDefaults.presets.disabledValue.
            val enabled = (status.value as StatusInfo).status() != AppDefaults.presets.disabledValue
            val itemChanged = composer.h(this)
            var onItem = composer.K()
            if (itemChanged || onItem === empty) {
                onItem = ScreenItemAction(this, 2)
                composer.h0(onItem)
            }
            itemWidgets.itemRow(
                primaryItems,
                secondaryItems,
                enabled,
                null,
                null,
                onItem as (Any?) -> Unit,
                composer, 0, 24,
            )
            // These two calls pair with the two composer.a0() blocks above, closing the row first
            // and then the column.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }

        // The restart object captures the caller's changed bits, not dirty.
        composer.r()?.d = ScreenRestart(this, changed, 5)
    }

    /**
     * Index 0 returns 0 without touching the list, so it works even when adapter is empty. Any
     * other index must be at most the list size.
     */
    fun offsetBefore(index: Int): Int {
        return if (index == 0) 0 else ((adapter as ArrayList<*>)
            .get(index - 1) as Number).toInt()
    }

    fun one(changed: Int, composer: f0.r_2) {
        composer.Y(805864361)
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = r0.a_2.c(composer, fillWidth)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, columnModifier)

            (binding as WidgetSet).toolbar(0, composer)

            val listModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                AppDefaults.scaleDp(8.0f), 0.0f, 2,
            )
            val centerVertically = r0.c_2.B
            val arrangement = F.k.g
            val instanceChanged = composer.h(this)
            var items = composer.K()
            if (instanceChanged || items === f0.m_2.a) {
                items = ToolbarContent(this, 2)
                composer.h0(items)
            }

            Fc.d_2.b(
                listModifier,
                null,
                null,
                arrangement,
                centerVertically,
                null,
                false,
                null,
                items as (Any?) -> Unit,
                composer, 221184, 462,
            )
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = ToolbarRestart(this, changed, 2)
    }

    /**
     * Returns the indices of the two neighbouring points in host's list that bracket value, or
     * (-1, -1) when there are fewer than two points. The binary search assumes the list is sorted
     * ascending. host's list and the y list read by computeScale must have the same length.
     */
    fun findSegment(value: Float): Pair<Int, Int> {
        val notFound = -1
        val xValues = host as CurveValues
        // 确保列表至少包含两个点
        if ((xValues.values() as List<*>).size < 2) {
            return Pair(notFound, notFound)
        }

        // Searching from index 1 guarantees right - 1 >= 0. The loop finds the first index at or
        // after 1 whose x is >= value, and stops at size - 1 when none qualifies.
        var left = 1
        var right = (xValues.values() as List<*>).size - 1

        while (left < right) {
            val mid = (left + right) / 2
            if (((xValues.values() as List<*>)[mid] as Number).toFloat() >= value) {
                right = mid
            } else {
                left = mid + 1
            }
        }

        // With x = [0, 64, 128, 255] and value 100, right ends at 2, giving (1, 2). A value below
        // 64 gives (0, 1). A value above 255 gives (2, 3), so values outside the range are
        // extrapolated from the end segment.
        val index1 = right - 1
        val index2 = right

        return Pair(index1, index2)
    }

    /**
     * dirty packs three two-bit fields. Bits 0x6 hold option (4 or 2), bits 0x30 hold label (32 or
     * 16) and bits 0x180 hold this (256 or 128). A field is recomputed only when the caller passed
     * zero in that slot.
     */
    fun selectOption(option: SortOption, label: String, composer: f0.r_2, changed: Int) {
        composer.Y(1469848736)

        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(option.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(label)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(this)) 256 else 128
        }

        // (dirty and 0x93) equals 146 only when bit 0 is clear and each field holds its lower
        // marker (2, 16, 128).
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val instanceChanged = composer.h(this)
            val optionBits = dirty and 0xe
            // The click callback is rebuilt when this reports a change or the option field holds
            // 4. Otherwise the stored callback is reused.
            val invalid = instanceChanged or (optionBits == 4)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                onClick = OptionClick(1, this, option)
                composer.h0(onClick)
            }
            val clickAction = onClick as () -> Unit
            val rowModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    Dimens.horizontalPadding,
                    Dimens.verticalPadding,
                ),
                null,
                CallbackAdapter(1, clickAction),
                15,
            )
            val rowPolicy = F.d0_2.a(F.k.g, r0.c_2.B, composer, 54)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val rowContent = r0.a_2.c(composer, rowModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowContent)

            // Passes all three fields in their original slots and masks off bit 0.
            optionLabel(option, label, composer, dirty and 0x3fe)
            // shr 3 moves the this field from 0x180 into the 0x30 slot. optionBits keeps option in
            // 0x6.
            optionIndicator(option, composer, ((dirty shr 3) and 0x70) or optionBits)
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = OptionRowRestart(this, option, label, changed, 1)
    }

    /**
     * Maps a position in the source to a weight by interpolating a y curve over x points in the
     * 0..255 range. The result is then folded around the midpoint.
     */
    fun computeScale(scale: Long): Float {
        // Rescales scale from 0..totalLength onto 0..255. For example, 500 of 1000 gives 127.5.
        val i = scale * 255f / (editor as PlaybackSource).totalLength()
        val yValues = adapter as CurveValues
        val xValues = host as CurveValues

        // 找到插值区间
        val (index1, index2) = findSegment(i)

        // 如果索引有效，进行插值
        val final = if (index1 != -1 && index2 != -1) {
            val x1 = ((xValues.values() as List<*>)[index1] as Number).toFloat()
            val y1 = ((yValues.values() as List<*>)[index1] as Number).toFloat()
            val x2 = ((xValues.values() as List<*>)[index2] as Number).toFloat()
            val y2 = ((yValues.values() as List<*>)[index2] as Number).toFloat()

            // 线性插值公式： y = y1 + (x - x1) * (y2 - y1) / (x2 - x1)
            y1 + (i - x1) * (y2 - y1) / (x2 - x1)
        } else {
            0f // 如果没有找到合适的区间，返回0
        }

        // Below the midpoint, scaleA is the reciprocal of the distance ratio. Above it, scaleA is
        // the ratio itself. With fewer than two x points, final is 0, scaleA is 0.1 and the
        // returned weight is 10.
        val middle = 127.5f
        val scaleA = if (final != middle) {
            if (final < middle) {
                1.0f / ((middle - final) * 10 / middle)
            } else {
                (final - middle) * 10 / middle
            }
        } else {
            1.0f
        }

        // Worked values: final 0 gives 10, 63.75 gives 5, 127.5 gives 1, 191.25 gives 0.2 and 255
        // gives 0.1.
        val weight = 1 / scaleA

        return weight
    }

    /**
     * Uses the same dirty layout as selectOption. The label call below receives the label field
     * shifted from 0x30 down to 0x6.
     */
    fun optionLabel(option: SortOption, label: String, composer: f0.r_2, changed: Int) {
        composer.Y(2025988141)

        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(option.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(label)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(this)) 256 else 128
        }

        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = r0.o_2.r
            val wrapModifier = androidx.compose.foundation.layout.c_2.p(modifier, null, 3)
            val rowPolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val rowContent = r0.a_2.c(composer, wrapModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowContent)

            (adapter as UiComponents).label(
                label,
                androidx.compose.foundation.layout.c_2.j(modifier, Sizes.labelWidth),
                ThemeColors.content.value,
                composer, (dirty shr 3) and 0xe, 0,
            )

            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, Dimens.itemSpacing))

            (adapter as UiComponents).caption(
                option.label,
                TextStyles.label,
                0L, 0, 0, null, 0L, composer, 48, 124,
            )
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = OptionRowRestart(this, option, label, changed, 0)
    }

    fun buildConfig2() {
        val mediaKind = (adapter as PickerRequest).kind
        // These three whens are keyed on the enum ordinal. Reordering or adding constants changes
        // or breaks the mapping, and any ordinal from 6 upward throws O2.c_2(0). Ordinals 0-5 map
        // to audio, photo, video, photo+video, audio+video and all three. The permission list and
        // the media filter must stay aligned per ordinal.
        val permissions = when (mediaKind.ordinal) {
            0 -> q0.l_2.b(PermissionType.AUDIO_PERMISSION)
            1 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION)
            2 -> q0.l_2.b(PermissionType.VIDEO_PERMISSION)
            3 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION, PermissionType.VIDEO_PERMISSION)
            4 -> q0.l_2.b(PermissionType.AUDIO_PERMISSION, PermissionType.VIDEO_PERMISSION)
            5 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION, PermissionType.VIDEO_PERMISSION, PermissionType.AUDIO_PERMISSION)
            else -> throw O2.c_2(0)
        }

        val mediaFilter = when (mediaKind.ordinal) {
            0 -> q0.l_2.b(MediaType.AUDIO)
            1 -> q0.l_2.b(MediaType.PHOTO)
            2 -> q0.l_2.b(MediaType.VIDEO)
            3 -> q0.l_2.b(MediaType.PHOTO, MediaType.VIDEO)
            4 -> q0.l_2.b(MediaType.AUDIO, MediaType.VIDEO)
            5 -> q0.l_2.b(MediaType.PHOTO, MediaType.AUDIO, MediaType.VIDEO)
            else -> throw O2.c_2(0)
        }

        // All six valid ordinals get a fresh empty list. Only an unknown ordinal throws here.
        val permissionDescriptions = when (mediaKind.ordinal) {
            0, 1, 2, 3, 4, 5 -> ArrayList<String>()
            else -> throw O2.c_2(0)
        }

        val pickMode = host as PickMode

        val themeColor = ThemeMode.DARK

        val callback = ValueHolder(this, 10)

        val filterType = f0.b_2.r(GridLayout.GRID3x3)
        val saveDirectory = ArrayList<String>()
        val locale = Language.ENGLISH

        val mediaPickerModel = MediaPickerModel()
        mediaPickerModel.permissions = permissions
        mediaPickerModel.mediaFilter = mediaFilter
        mediaPickerModel.filterType = filterType
        mediaPickerModel.deniedPermissionText = permissionDescriptions
        mediaPickerModel.saveDirectory = saveDirectory
        mediaPickerModel.columnCount = 3
        mediaPickerModel.pickMode = pickMode
        mediaPickerModel.themeColor = themeColor
        mediaPickerModel.locale = locale
        mediaPickerModel.callback = callback

        val screen = MediaPickerScreen(0)
        screen.model = mediaPickerModel
        screen.state = PickerState(mediaPickerModel)

        val enabled: Boolean = true
        val albumCosession = AlbumConfig().apply {
            albumCellConfig = CellStyle(2)
            selectorConfig = UiComponents(0)
            isDefaultAlbumCanBeSelected = f0.b_2.r(enabled)
            isSelectedAlbumHasCoverPreview = f0.b_2.r(enabled)
            isSelectedAlbumHasPreviewBorder = f0.b_2.r(enabled)
            aiOverlayGradient_1 = f0.b_2.r(enabled)

            defaultAlbumName = f0.b_2.r("Recent files")
        }
        screen.albumConfig = albumCosession

        val topMenuConfig = MenuConfig(13, false)
        topMenuConfig.first = CellStyle(13)
        topMenuConfig.second = UiComponents(0)
        val folderState = FolderConfig(1, false)
        folderState.first = f0.b_2.r(enabled)
        folderState.second = p0.o_2()
        topMenuConfig.fourth = folderState
        screen.topMenuConfig = topMenuConfig

        val topBarConfig = ConfigHolder(6, false)
        topBarConfig.third = CellStyle(1)
        topBarConfig.first = UiComponents(0)
        topBarConfig.fourth = SelectionConfig()
        val searchConfig = SearchConfig(21, false)
        searchConfig.first = CellStyle(1)
        searchConfig.second = UiComponents(0)
        topBarConfig.fifth = searchConfig
        topBarConfig.sixth = f0.b_2.r(enabled)
        val batchMode = PickMode.BATCH_SINGLE
        topBarConfig.seventh = batchMode
        screen.topBarConfig = topBarConfig

        screen.searchConfig = MenuActions(1)

        val bottomSelectionBarConfig = BottomBarConfig(18)
        bottomSelectionBarConfig.first = UiComponents(0)
        bottomSelectionBarConfig.second = IconFactory(27)
        val disabled: Boolean = false
        bottomSelectionBarConfig.fourth = f0.b_2.r(disabled)
        screen.bottomSelectionBarConfig = bottomSelectionBarConfig

        val batchToolbarConfig = MenuConfig(15, false)
        batchToolbarConfig.first = CellStyle(18)
        batchToolbarConfig.second = UiComponents(0)
        f0.b_2.r("")
        batchToolbarConfig.fourth = f0.b_2.r(disabled)
        screen.batchToolbarConfig = batchToolbarConfig

        // A new BackgroundPanel is used as the sort config. Its host, adapter, editor and extra
        // hold the UI components, a disabled flag and the default NEWEST_DATE_FIRST option.
        val sortConfig = BackgroundPanel(0)
        sortConfig.host = UiComponents(0)
        sortConfig.adapter = UiComponents(0)
        sortConfig.editor = f0.b_2.r(disabled)
        sortConfig.extra = f0.b_2.r(SortOption.NEWEST_DATE_FIRST)
        screen.sortConfig = sortConfig

        val folderConfig = ConfigHolder(2, false)
        val folderSearch = SearchConfig(17, false)
        folderSearch.first = UiComponents(0)
        folderSearch.second = UiComponents(0)
        folderConfig.third = folderSearch
        folderConfig.first = UiComponents(0)
        folderConfig.fourth = f0.b_2.r(disabled)
        folderConfig.fifth = f0.b_2.r(disabled)
        folderConfig.sixth = f0.b_2.r(0)
        folderConfig.seventh = "Recent files"
        screen.folderConfig = folderConfig

        val calculator = CalculatorConfig()
        calculator.calculatorPadHost = IconFactory(28)
        val navigationHost = NavigationConfig(8)
        navigationHost.first = IconFactory(28)
        navigationHost.second = UiComponents(0)
        calculator.navigationHost = navigationHost
        val numberPadState = MenuConfig(17, false)
        val lensHolder = ValueHolder(20, false)
        lensHolder.first = f0.b_2.r(null)
        numberPadState.first = lensHolder
        numberPadState.second = UiComponents(0)
        numberPadState.third = SelectionConfig()
        calculator.numberPadState = numberPadState
        calculator.searchActionHost = MenuActions(1)
        calculator.calculatorState = f0.b_2.r(enabled)
        calculator.pickMode = batchMode
        val mediaItemActionHost = ListHolder(2, false)
        mediaItemActionHost.first = p0.o_2()
        calculator.mediaItemActionHost = mediaItemActionHost
        screen.calculator = calculator

        screen.debugConfig = UiComponents(0)
        // binding is assigned only after every sub-config has been attached to screen.
        binding = screen
    }
}
