package app.core2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.canvas.AppIcons
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor.overlay.WatermarkPanel
import app.editor.ui.AnnotationLoader
import app.editor3.EditorViewModel
import app.events.Observer
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.render.Renderer
import app.sheet.PickerSheet
import app.types.IconSize
import components.ToggleItem
import data.AppDefaults
import app.dialog.DialogComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sound.editor.SoundEditorViewModel

class EditorContext(val type: Int) : Renderer, Observer {

  /**
   * These fields are untyped and cast at each use. Each one must hold the type its render method
   * expects before that method runs, or the cast throws.
   */
  var scope: Any? = null
  var cache: Any? = null
  var job: Any? = null
  var contentState: Any? = null

  @Composable
  fun renderTopBar2() {
    // The whole 228dp row is clickable with no ripple, because indication is null.
    Row(
      modifier = Modifier.width(AppDefaults.scaleDp(228f)).fillMaxHeight()
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null
        ) { (scope as SoundEditorViewModel).onDetailsClick() },
      horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaleDp(12f)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      drawSelectionButton()
      renderDetails()
    }
  }

  @Composable
  fun renderStatusContent() {
    val viewModel = scope as SoundEditorViewModel
    val status by viewModel.downloadStatus.collectAsState()
    Box(modifier = Modifier.height(AppDefaults.scaleDp(28f)).width(AppDefaults.scaleDp(46f))) {
      // The branch follows the enum's declaration order, so reordering its constants changes which
      // view appears. Ordinals 2, 3 and 4 share the close icon, and any ordinal above 4 throws.
      when (status.ordinal) {
        0 -> drawInfoBar()
        1 -> drawLoadingIndicator()
        2, 3, 4 -> drawCloseIcon()
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  @Composable
  fun renderToggleRow() {
    val coroutineScope = rememberCoroutineScope()
    val viewModel = scope as SoundEditorViewModel
    // The icon shows the on state whenever isDownloading is true.
    val isMuted by viewModel.isDownloading.collectAsState()
    Box(
      modifier = Modifier.height(AppDefaults.scaleDp(28f)).width(AppDefaults.scaleDp(46f))
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null
        ) { coroutineScope.launch { (scope as SoundEditorViewModel).toggleDownload() } }
    ) {
      (job as ComposeComponents).showIcon(
        IconAttributeModel(
          icon = if (isMuted) AppIcons.toggleOnIcon else AppIcons.toggleOffIcon,
          size = IconSize.md,
          tint = AppDefaults.colors.textPrimary
        )
      )
    }
  }

  @Composable
  fun renderOptionalFooter(shouldShowFooter: Boolean) {
    // Returning early emits nothing, so the 48dp footer height is not reserved when it is hidden.
    if (!shouldShowFooter) return

    Column(
      modifier = Modifier.fillMaxWidth().height(AppDefaults.scaleDp(48f)),
    ) {
      renderDragHint()
      renderFooterIcon()
    }
  }

  @Composable
  fun renderMiddleSection() {
    // The width fits the children exactly: 46dp toggle + 4dp gap + 46dp status box = 96dp.
    Row(
      modifier = Modifier.width(AppDefaults.scaleDp(96f)).fillMaxHeight(),
      horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaleDp(4f)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      renderToggleRow()
      renderStatusContent()
    }
  }

  @Composable
  fun renderContent() {
    // Type 22 renders only the sheets and dialogs of the editor. Every other type renders a
    // feature chosen by media type.
    when (type) {
      22 -> {
        val editor = contentState as EditorViewModel
        val merger = cache as WatermarkPanel
        // Without keys, remember keeps the state object from the first composition. Replacing
        // editor.showSheetState later does not reach this view.
        val sheetState = remember { editor.showSheetState }
        val settingsVisible = com.bumptech.glide.c_2.C(merger.settingsVisible)
        val annotationVisible = com.bumptech.glide.c_2.C(editor.annotationVisible)
        val confirmVisible = com.bumptech.glide.c_2.C(editor.confirmDialogVisible)
        val previewVisible = com.bumptech.glide.c_2.C(editor.previewDialogVisible)
        val pickerState = remember { editor.pickerState }
        if (sheetState.value) {
          // The option list is rebuilt with every option unchecked before the sheet is shown.
          merger.colorStore.clear()
          merger.colorStore.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.firstSheetOption))
          merger.colorStore.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.secondSheetOption))
          merger.colorStore.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.thirdSheetOption))
          merger.colorStore.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.fourthSheetOption))
          merger.colorStore.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.fifthSheetOption))
          showSheet()
        }
        if (settingsVisible.value) {
          showSettingsDialog()
        }
        if (annotationVisible.value) {
          AnnotationLoader(
            onClick = { (contentState as EditorViewModel).dismissAnnotation() },
            videoPath = editor.videoSource.currentPath()
          ).render()
        }
        if (confirmVisible.value) {
          DialogComposables.ShowConfirmDialog { (contentState as EditorViewModel).dismissConfirmDialog() }
        }
        if (previewVisible.value) {
          DialogComposables.ShowDialogPreview()
        }
        if (pickerState.value) {
          val sheet = PickerSheet(15, false)
          sheet.iconView = ComposeComponents(0)
          sheet.Show { result -> (contentState as EditorViewModel).onPicked(result) }
        }
      }
      else -> {
        val editor = contentState as EditorViewModel
        val mediaType = com.bumptech.glide.c_2.C(editor.mediaType)
        // A new job and coroutine are started on the main dispatcher on every composition.
        val launchJob = Job()
        CoroutineScope(Dispatchers.Main + launchJob).launch { editor.syncState(launchJob) }
        editor.cancelAllJobs()
        // This dispatch uses raw ordinals, so it breaks if the enum is reordered. Ordinals 4–7,
        // 22–30, 33 and above 35 render nothing.
        when (mediaType.value.ordinal) {
          0 -> renderFeatureItem(mediaType.value)
          1 -> renderFeatureScreen(mediaType.value)
          2 -> renderTransformFeature(mediaType.value)
          3 -> renderPlayerFeature(mediaType.value)
          31 -> renderTimeline(mediaType.value)
          32 -> renderEditorFeature(mediaType.value)
          34 -> composeFeatureView(mediaType.value)
          35 -> renderPlayerControls(mediaType.value)
          8 -> renderToolbar(mediaType.value)
          9, 10 -> renderFeatureOptions(mediaType.value)
          11 -> renderVolumeControls(mediaType.value)
          12, 13, 14, 15 -> renderCanvasRatio(mediaType.value)
          16 -> renderFeatureOpen(mediaType.value)
          17 -> renderTimelineRange(mediaType.value)
          18, 19, 20, 21 -> renderFeatureOpened(mediaType.value)
          else -> {}
        }
      }
    }
  }

  @Composable
  fun renderDetails() {
    val viewModel = scope as SoundEditorViewModel
    // SpaceBetween pins the title to the top and the duration to the bottom, with the description
    // between them.
    Column(
      modifier = Modifier.fillMaxSize().padding(vertical = AppDefaults.scaleDp(1f)),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      showLabel(
        TextAttributeModel(viewModel.draftModel.displayName, TextStyles.titleStyle, AppDefaults.colors.textPrimary)
      )
      showLabel(
        TextAttributeModel(viewModel.draftModel.shortDescription, TextStyles.captionStyle, AppDefaults.colors.textSecondary)
      )
      showLabel(
        TextAttributeModel(
          SoundEditorViewModel.formatTime(viewModel.draftModel.duration),
          TextStyles.captionStyle,
          AppDefaults.colors.textSecondary
        )
      )
    }
  }

  companion object {
    /**
     * JvmField exposes this as a plain static field to Java callers. It stays null until something
     * assigns it.
     */
    @JvmField
    var instance: EditorContext? = null
  }
}
