/*
 * Draws a full-screen modal bottom sheet for choosing a sound, built in Compose on top of a
 * SoundSheetState that holds the sheet's state and receives user actions. Drawing starts at
 * observeLifecycleEvents, which forwards ON_PAUSE to the state holder and then draws the sheet
 * container and the optional video picker. The sheet content collects the selected category, main
 * option and local audio type from the holder's flows and passes them down. drawCategoryTabs
 * reloads the audio list whenever one of those values changes, then picks either the local-audio
 * layout or the category list. Clicks and text edits go back as calls on the state holder, and the
 * UI recomposes from its flows.
 */
package app.audio.picker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.ActionButtonHost
import app.editor3.EditorViewModel
import header.HeaderModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mediaPicker.data.MediaPickerScreenModel
import mediapickerui.MediaPickerSheet
import model.AudioCategory
import model.AudioSource
import model.IconSize
import model.MediaType
import org.draranor.cross_promo.R
import resources.AppIcons
import resources.AppTypography
import sound.model.SoundAudioListModel
import theme.AppTheme
import app.model2.DarkColorName as DarkAppColors
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

/**
 * Owns one SoundSheetState plus two drawing helpers, and exposes one composable per part of the
 * sheet. The constructor's three arguments are passed straight into the state holder, so selection
 * and dismissal callbacks reach the caller only through it.
 */
class SoundSelectionSheet(
    val listener: EditorViewModel,
    onSelectSoundAudio: (SoundAudioListModel) -> Unit,
    onDismissSheet: () -> Unit,
) {
    /**
     * Texts, icons, the search text field, the header and the loader are all drawn through this
     * helper.
     */
    val textComponents = ActionButtonHost(0)
    /**
     * Used only to build the close icon in the video notice header.
     */
    val iconFactory = icon.IconFactory(0)
    /**
     * The single state instance for the sheet; the three getters below return this same object
     * under different types.
     */
    @JvmField val stateHolder = SoundSheetState(listener, onSelectSoundAudio, onDismissSheet)

    /** The view model as the lifecycle's observer (DispatchLambda kind 10 adds it to the owner). */
    val lifecycleObserver: androidx.lifecycle.LifecycleObserver get() = stateHolder

    /** The same view model, as the sheet's disposal (StickerDisposable kind 10) reads it. */
    val viewModel: SoundSheetState get() = stateHolder

    /** The same view model, as the video-to-sound extraction (LambdaDispatcher kind 17) reads it. */
    val pickerViewModel: SoundSheetState get() = stateHolder

    companion object {
        // Height of the navigation bar inset, never less than 20dp
        @JvmStatic
        @Composable
        fun computeMinHeight(): Dp {
            val density = LocalDensity.current
            // Converts the bottom navigation-bar inset from pixels to dp and floors it at 20dp.
            // For example, a 48px inset at density 2.0 gives 24dp, and a missing bar (0px) gives
            // 20dp. Both audio lists use this as bottom content padding so their last rows stay
            // above the bar.
            return max(with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }, 20.dp)
        }
    }

    /**
     * A box of the given height, in dp as a Float, centred on a header with a close icon and the
     * video picker title; tapping the header's action hides the video picker.
     */
    @Composable
    fun drawVideoNotice(height: Float) {
        Box(modifier = Modifier.fillMaxWidth().height(height.dp), contentAlignment = Alignment.Center) {
            val header = HeaderModel(
                iconFactory.createIcon(AppIcons.close, AppTheme.colors.textPrimary, IconSize.lg),
                TextAttributeModel(AppTheme.strings.videoPickerTitle, AppTypography.headline, AppTheme.colors.textPrimary),
            )
            textComponents.showHeader(header, { stateHolder.hideVideoPicker() })
        }
    }

    @Composable
    fun drawVideoPicker() {
        // asStateFlow gives a read-only view, and collectAsState keeps collecting for as long as
        // this composable is in composition, regardless of lifecycle state.
        val showVideoPicker by stateHolder.showVideoPicker.asStateFlow().collectAsState()
        if (!showVideoPicker) {
            return
        }
        // The picker is limited to MediaType.VIDEO. A chosen video goes to onVideoSelected, and
        // the two remaining callbacks both just close the picker.
        MediaPickerSheet(
            MediaPickerScreenModel(MediaType.VIDEO, false, false),
            null,
            null,
            { stateHolder.onVideoSelected(it) },
            { stateHolder.hideVideoPicker() },
            { stateHolder.hideVideoPicker() },
        ).Render()
    }

    @Composable
    fun drawPagerTabs() {
        // Starts at 0dp and is set only by onSizeChanged after the first layout. On the first
        // frame the child is therefore given zero height, and it takes the measured height on the
        // next recomposition.
        var listHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        val audioList by stateHolder.audioList.collectAsStateWithLifecycle()
        val currentlyPlaying by stateHolder.currentlyPlaying.collectAsStateWithLifecycle()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .onSizeChanged { listHeight = with(density) { it.height.toDp() } },
        ) {
            // A single item holds the whole body. The inner list is a LazyColumn nested in this
            // one, so it needs the explicit height passed here; a lazy item gets unbounded height,
            // and an inner list without a fixed height could not be measured.
            item {
                // An empty list shows the favourites placeholder instead of the list.
                if (audioList.isEmpty()) {
                    drawEmptyFavourites(listHeight.value)
                } else {
                    drawAudioListSection(listHeight.value, audioList)
                }
            }
        }
    }

    @Composable
    fun drawCategoryTabs(
        selectedCategory: SoundAudioListModel,
        soundViewMainScreenSelectedOption: AudioCategory,
        soundViewLocalAudioType: AudioSource,
    ) {
        // Keyed on all three selections: a change in any of them cancels the running load and
        // starts loadAudioList again.
        LaunchedEffect(selectedCategory, soundViewMainScreenSelectedOption, soundViewLocalAudioType) {
            stateHolder.loadAudioList()
        }
        // The layout is chosen from the state holder's own flag rather than from the parameters
        // passed in.
        if (stateHolder.isLocalAudioSelected()) {
            drawSearchBar(soundViewMainScreenSelectedOption, soundViewLocalAudioType)
        } else {
            drawPagerTabs()
        }
    }

    @Composable
    fun drawHeaderTitle(soundViewMainScreenSelectedOption: AudioCategory) {
        // With a 52dp height and 16dp plus 12dp vertical padding, the title gets 24dp.
        Box(modifier = Modifier.fillMaxWidth().height(52.dp).padding(top = 16.dp, bottom = 12.dp)) {
            textComponents.showText(
                TextAttributeModel(soundViewMainScreenSelectedOption.title, AppTypography.title, AppTheme.colors.textPrimary),
            )
        }
    }

    /**
     * The local-audio layout is one lazy list with four items in fixed order: main options strip,
     * title, source tiles with their action row, and the audio list.
     */
    @Composable
    fun drawSearchBar(soundViewMainScreenSelectedOption: AudioCategory, soundViewLocalAudioType: AudioSource) {
        val audioList by stateHolder.audioList.collectAsStateWithLifecycle()
        val currentlyPlaying by stateHolder.currentlyPlaying.collectAsStateWithLifecycle()
        var listHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        // Re-created whenever the measured height or the option changes, so its value always
        // equals the current listHeight.
        val audioListHeight = remember(listHeight, soundViewMainScreenSelectedOption) {
            derivedStateOf { listHeight }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .onSizeChanged { listHeight = with(density) { it.height.toDp() } },
        ) {
            item { drawMainScreenOptions(soundViewMainScreenSelectedOption) }
            item { drawHeaderTitle(soundViewMainScreenSelectedOption) }
            item { drawLocalAudioList(soundViewLocalAudioType) }
            item {
                // The inner list receives the full measured height of the outer list, unwrapped
                // from State<Dp> to a Float in dp.
                drawAudioList(
                    soundViewMainScreenSelectedOption,
                    soundViewLocalAudioType,
                    audioListHeight.value.value,
                    audioList,
                )
            }
        }
    }

    @Composable
    fun drawExtractAudioRow() {
        // 54dp tall with 8dp top and 10dp bottom padding, which leaves a 36dp pill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Outer rounded box with 1dp padding draws the accent outline
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.accent, RoundedCornerShape(100.dp))
                    .padding(1.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { stateHolder.openVideoPicker() },
            ) {
                // The inner fill sits inside the outer box's 1dp padding. The click target is also
                // inside that padding, so taps on the ring itself are not handled, and with
                // indication = null no ripple is shown.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background, RoundedCornerShape(100.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    textComponents.showText(
                        TextAttributeModel(
                            "Extract audio from video",
                            AppTypography.body.copy(fontSize = 12.sp),
                            AppTheme.colors.accent,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Text and focus state are remembered here and shared by the field and the Cancel button, so
     * both read and write the same values. The state is lost if the row leaves composition.
     */
    @Composable
    fun drawSearchRow() {
        val focused = remember { mutableStateOf(false) }
        val text = remember { mutableStateOf("") }
        Row(
            modifier = Modifier.fillMaxWidth().height(46.dp).padding(top = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field is drawn first so that the Cancel button appears after it, on the right.
            drawSearchField(text, focused)
            drawClearButton(text, focused)
        }
    }

    @Composable
    fun drawTextInputField(modifier: Modifier, text: MutableState<String>, focused: MutableState<Boolean>) {
        val focusRequester = remember { FocusRequester() }
        // Starts as a collapsed cursor at the end of the initial text; "abc" gives TextRange(3).
        // It is remembered once, so it changes only through edits reported by the field.
        var selection by remember { mutableStateOf(TextRange(text.value.length)) }
        val inputWidth by remember {
            // 200dp while focused and 260dp otherwise; this narrows along with the surrounding
            // field.
            derivedStateOf { if (focused.value) 200.dp else 260.dp }
        }
        Box(contentAlignment = AbsoluteAlignment.CenterLeft) {
            // Text is white when the theme colours equal the dark palette and black otherwise.
            val textStyle = AppTypography.label.copy(
                color = if (AppTheme.colors == DarkAppColors) Color.White else Color.Black,
                fontFamily = FontFamily(Font(R.font.inter_regular_400)),
            )
            // The value is rebuilt on every recomposition with the last reported selection,
            // kept within the bounds of the current text.
            textComponents.showTextField(
                TextFieldValue(text.value, selection),
                {
                    // On each edit the selection is stored first, then the text, and then the
                    // state holder is told the new search text.
                    selection = it.selection
                    text.value = it.text
                    stateHolder.onSearchTextChanged(it.text)
                },
                Modifier
                    .height(30.dp)
                    .width(inputWidth)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focused.value = it.isFocused },
                { focusRequester.requestFocus() },
                true,
                {},
                textStyle = textStyle,
                contentPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            )
            // The clear icon appears only while there is text. The caller's modifier is applied to
            // it with a 20dp size added after.
            if (text.value.isNotEmpty()) {
                Box(
                    modifier = modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Clearing resets the text and the search but leaves focus as it is,
                            // unlike Cancel.
                            text.value = ""
                            stateHolder.onSearchTextChanged("")
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    textComponents.showIcon(
                        IconAttributeModel(icon = AppIcons.clear, size = IconSize.fillMax, tint = AppTheme.colors.hint),
                    )
                }
            }
        }
    }

    @Composable
    fun drawClearButton(text: MutableState<String>, focused: MutableState<Boolean>) {
        val focusManager = LocalFocusManager.current
        // The Cancel button exists only while the field is focused.
        if (focused.value) {
            Box(
                modifier = Modifier
                    .width(55.dp)
                    .height(30.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        text.value = ""
                        // Clearing focus makes onFocusChanged set focused to false. That removes
                        // this button and widens the field from 280dp to 335dp and the input from
                        // 200dp to 260dp.
                        focusManager.clearFocus()
                        stateHolder.onSearchTextChanged("")
                    },
                contentAlignment = Alignment.Center,
            ) {
                textComponents.showText(TextAttributeModel("Cancel", AppTypography.label, AppTheme.colors.textPrimary))
            }
        }
    }

    @Composable
    fun drawLocalAudioList(soundViewLocalAudioType: AudioSource) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(64.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // One 140dp by 64dp tile per local audio type; tapping a tile hands that type to
                // the state holder.
                for (item in stateHolder.localAudioTypes) {
                    // Matched by title rather than identity, so two types sharing a title would
                    // both show as selected.
                    val selected = item.title == soundViewLocalAudioType.title
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .height(64.dp)
                            .background(AppTheme.colors.surface)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { stateHolder.selectLocalAudioType(item) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            textComponents.showIcon(
                                IconAttributeModel(
                                    icon = item.icon,
                                    size = IconSize.xl,
                                    tint = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                                ),
                            )
                            textComponents.showText(
                                TextAttributeModel(
                                    item.title,
                                    AppTypography.body,
                                    if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                                ),
                            )
                        }
                    }
                }
            }
            // Ordinal 0 shows the extract-from-video button and ordinal 1 shows the search row;
            // any other ordinal throws NoWhenBranchMatchedException.
            when (soundViewLocalAudioType.ordinal) {
                0 -> drawExtractAudioRow()
                1 -> drawSearchRow()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    @Composable
    fun drawAnimatedSection() {
        // Fades the category list in and out over 300ms, following isBottomBarVisible.
        val visible by stateHolder.isBottomBarVisible.collectAsState()
        val bottomBarState = stateHolder.bottomBarState.collectAsState()
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // This is a second instance of the category list, with its own measured height,
            // separate from the one drawCategoryTabs may show.
            drawPagerTabs()
        }
    }

    @Composable
    fun drawMainScreenOptions(soundViewMainScreenSelectedOption: AudioCategory) {
        // A 44dp strip with a 1dp divider along its bottom and one 82dp cell per main option,
        // spread evenly across the width.
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            // Divider along the bottom edge
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppTheme.colors.divider)
                    .align(Alignment.BottomCenter),
            )
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                for (item in stateHolder.mainScreenOptions) {
                    Box(
                        modifier = Modifier.width(82.dp).fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        val selected = item.title == soundViewMainScreenSelectedOption.title
                        // Tapping the icon hands the option to the state holder; the selected
                        // option's icon takes the primary text colour.
                        textComponents.showIcon(
                            IconAttributeModel(
                                icon = item.icon,
                                size = IconSize.lg,
                                tint = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                            ),
                            onClick = { stateHolder.selectMainScreenOption(item) },
                        )
                        // Drawn after the icon and aligned to the bottom, so the 1.5dp accent
                        // underline sits over the divider under the selected cell.
                        if (item.title == soundViewMainScreenSelectedOption.title) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.5.dp)
                                    .background(AppTheme.colors.accent)
                                    .align(Alignment.BottomCenter),
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun drawAudioList(
        soundViewMainScreenSelectedOption: AudioCategory,
        soundViewLocalAudioType: AudioSource,
        dp: Float,
        audioList: List<SoundAudioListModel>,
    ) {
        // A fixed-height list padded at the bottom by computeMinHeight. Each row shows only the
        // item's category text.
        LazyColumn(
            modifier = Modifier.height(dp.dp),
            contentPadding = PaddingValues(bottom = computeMinHeight()),
        ) {
            items(audioList) {
                textComponents.showText(TextAttributeModel(it.category, AppTypography.body, AppTheme.colors.textPrimary))
            }
        }
    }

    @Composable
    fun observeLifecycleEvents() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is added once when this enters composition and removed in
        // onDispose when it leaves.
        DisposableEffect(Unit) {
            // Only ON_PAUSE is forwarded to the state holder; all other lifecycle events are
            // ignored.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    stateHolder.onPause()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        drawSheetContainer()
        // Always called after the sheet, but draws only while the holder's showVideoPicker flag is
        // true.
        drawVideoPicker()
    }

    @Composable
    fun drawAudioListSection(height: Float, audioList: List<SoundAudioListModel>) {
        // Same layout as drawAudioList: a fixed height with bottom padding for the navigation bar
        // inset. The categories' rows (ListItemContent kind 0), or the selected category's sounds (DispatchLambda kind 11).
        LazyColumn(
            modifier = Modifier.height(height.dp),
            contentPadding = PaddingValues(bottom = computeMinHeight()),
        ) {
            // The holder's all-category flag picks between one indexed row per audioList entry and
            // the selected category's sounds.
            if (stateHolder.isAllCategory()) {
                items(audioList.size, itemContent = composables.ComposableContent(802480018, ListItemContent(audioList, this@SoundSelectionSheet, 0), true) as @Composable LazyItemScope.(Int) -> Unit)
            } else {
                // The dispatch lambda is invoked with this list's scope, so the items it declares
                // become rows of this list.
                app.ui.dispatch.DispatchLambda(11, stateHolder.categorySounds(), this@SoundSelectionSheet).invoke(this)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawSheetContainer() {
        // Skipping the partial state means the sheet is either fully open or hidden;
        // confirmValueChange accepts every change, so drags and scrim taps are never vetoed.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // The hide animation is launched, and dismissSheet runs right away without waiting for it
        // to finish.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }
                stateHolder.dismissSheet()
            },
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(top = max(with(density) { WindowInsets.statusBars.getTop(density).toDp() }, 16.dp)),
            sheetState = sheetState,
            shape = BottomSheetDefaults.ExpandedShape,
            containerColor = Color.Transparent,
            dragHandle = {},
        ) {
            // On back, dismissSheet runs only when the hide coroutine completes;
            // invokeOnCompletion also fires if that coroutine is cancelled.
            drawSheetContent(onClickBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { stateHolder.dismissSheet() }
            })
        }
    }

    @Composable
    fun drawEmptyFavourites(dp: Float) {
        // A box of the given height centres a 212dp-wide column holding a 42dp favourite icon
        // above the hint text.
        Box(modifier = Modifier.fillMaxWidth().height(dp.dp), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.width(212.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(modifier = Modifier.size(42.dp)) {
                    textComponents.showIcon(
                        IconAttributeModel(icon = AppIcons.favourite, size = IconSize.fillMax, tint = AppTheme.colors.hint),
                    )
                }
                textComponents.showText(
                    TextAttributeModel(
                        "No favourite sounds yet. Your favourite sounds will appear here.",
                        AppTypography.body,
                        AppTheme.colors.hint,
                    ),
                )
            }
        }
    }

    @Composable
    fun drawTopBar(selectedCategory: SoundAudioListModel, onClickBack: () -> Unit) {
        // The bar is 32dp in local-audio mode with a back icon, and 68dp otherwise with a collapse
        // icon; both call onClickBack when tapped.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (stateHolder.isLocalAudioSelected()) 32.dp else 68.dp)
                .padding(vertical = 4.dp),
        ) {
            val backIcon = if (stateHolder.isLocalAudioSelected()) {
                IconAttributeModel(icon = AppIcons.back, size = IconSize.md, tint = AppTheme.colors.textPrimary)
            } else {
                IconAttributeModel(icon = AppIcons.collapse, size = IconSize.md, tint = AppTheme.colors.textPrimary)
            }
            textComponents.showIcon(backIcon, onClick = { onClickBack() })
            // In the 68dp case, 4dp vertical padding leaves 60dp, and the 20dp padding on every
            // side leaves 20dp of height for the category title.
            Box(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                textComponents.showText(
                    TextAttributeModel(selectedCategory.category, AppTypography.headline, AppTheme.colors.textPrimary),
                )
            }
        }
    }

    @Composable
    fun drawSheetContent(onClickBack: () -> Unit) {
        // All three selections are collected with lifecycle awareness and passed down as plain
        // values; drawCategoryTabs keys its reload on them.
        val selectedCategory by stateHolder.selectedCategory.collectAsStateWithLifecycle()
        val selectedMainOption by stateHolder.selectedMainOption.collectAsStateWithLifecycle()
        val selectedLocalAudioType by stateHolder.selectedLocalAudioType.collectAsStateWithLifecycle()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
            ) {
                drawTopBar(selectedCategory, onClickBack)
                drawCategoryTabs(selectedCategory, selectedMainOption, selectedLocalAudioType)
            }
            // Drawn after the column in the same Box, so when visible it is stacked on top of the
            // top bar and tabs, centred.
            drawAnimatedSection()
        }
    }

    @Composable
    fun drawConditionalSection() {
        // Shows the loading overlay only while showLoadingOverlay is true.
        val showOverlay by stateHolder.showLoadingOverlay.asStateFlow().collectAsState()
        if (showOverlay) {
            drawTouchArea()
        }
    }

    @Composable
    fun drawTouchArea() {
        // Dimmed overlay that swallows touches while the loader is shown
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background((if (AppTheme.colors == DarkAppColors) Color.Black else Color.White).copy(alpha = 0.2f))
                .pointerInput(Unit) { detectTapGestures { } },
            contentAlignment = Alignment.Center,
        ) {
            textComponents.showLoader()
        }
    }

    @Composable
    fun drawFilterRow() {
        // Copies selectedFilter once at first composition. Later changes are picked up only when
        // filterReset emits a different value, which restarts the effect below.
        val selected = remember { mutableStateOf(stateHolder.selectedFilter) }
        val filterReset by stateHolder.filterReset.asStateFlow().collectAsState()
        LaunchedEffect(filterReset) {
            selected.value = stateHolder.selectedFilter
        }
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            state = listState,
            contentPadding = PaddingValues(vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One label per filter option; the option equal to the local selection takes the
            // primary text colour.
            items(stateHolder.filterOptions) { option ->
                textComponents.showText(
                    TextAttributeModel(
                        option.title,
                        AppTypography.body,
                        if (option == selected.value) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    ),
                )
            }
        }
    }

    @Composable
    fun drawSearchField(text: MutableState<String>, focused: MutableState<Boolean>) {
        val fieldWidth by remember {
            // The pill is 335dp wide unfocused and shrinks to 280dp while focused, which is when
            // the Cancel button sits beside it.
            derivedStateOf { if (focused.value) 280.dp else 335.dp }
        }
        Row(
            modifier = Modifier
                .width(fieldWidth)
                .fillMaxHeight()
                .background(AppTheme.colors.surface, RoundedCornerShape(40.dp))
                .padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            textComponents.showIcon(
                IconAttributeModel(icon = AppIcons.search, size = IconSize.md, tint = AppTheme.colors.iconTint),
            )
            // The input gets weight 1f, so it takes the width left after the search icon and the
            // 4dp spacing.
            drawTextInputField(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color.Transparent, RoundedCornerShape(24.dp)),
                text,
                focused,
            )
        }
    }
}
