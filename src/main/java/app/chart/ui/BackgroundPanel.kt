package app.chart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import app.chart.actions.ActionsModel
import app.chart.button.ButtonModel
import app.ui5.UiComponents
import app.chart.content.PanelContent
import app.chart.controller.OutputController
import app.chart.format.FormatListState
import filemodels.ImageFileModel
import app.chart.io.ValueWriter
import app.chart.json.JsonFormat
import app.chart.layout.sizeModifier
import app.chart.list.ItemList
import app.slider.defaults.MediaFileManager
import app.chart.model.AppColors
import app.chart.model.IconModel
import app.model2.OutputFileConfigModel
import app.chart.model.PlayerOptions
import app.chart.model.TextModel
import app.model2.ThumbAttributeModel
import app.chart.output.ValueOutput
import app.chart.platform.AndroidInterfaceHolder
import app.chart.preview.VideoPreview
import app.chart.res.appStrings
import app.chart.res.scaledDp
import app.chart.share.IconSize
import app.chart.share.SharePlatform
import app.chart.share.SizeType
import app.chart.state.StateOwner
import app.chart.theme.TextTheme
import app.chart.typography.AppTypography
import app.chart.view.ViewWrapper
import app.chart.widget.ActionBar
import app.chart.writer.DelegatingWriter
import kotlinx.coroutines.flow.MutableStateFlow

class BackgroundPanel : PanelContent, StateOwner, ValueWriter {

    @JvmField
    val variant: Int

    @JvmField
    var isPro: Any? = null

    @JvmField
    var isSaved: Any? = null

    @JvmField
    var customImage: Any? = null

    @JvmField
    var binding: Any? = null

    @JvmField
    var picker: Any? = null

    /**
     * Each flow is created with a default value and then set from the arguments, so all three hold
     * the passed values before loadThumbnail runs.
     */
    constructor(isPro: Boolean, isSaved: Boolean, customImage: ImageFileModel) {
        variant = 9
        val proState = MutableStateFlow(false)
        this.isPro = proState
        val savedState = MutableStateFlow(false)
        this.isSaved = savedState
        val imageState = MutableStateFlow(ImageFileModel())
        this.customImage = imageState
        // binding starts as a 1x1 bitmap until something replaces it.
        binding = ImageBitmap(1, 1)
        picker = MutableStateFlow(false)
        proState.value = isPro
        savedState.value = isSaved
        imageState.value = customImage
        loadThumbnail(customImage)
    }


    @Composable
    fun showActions() {

        ActionBar(
            isPro as ActionsModel,
            { item -> (isPro as ActionsModel).select(item) },
            { (isPro as ActionsModel).close() }
        ).Content()
    }

    @Composable
    fun showInfoRow(title: String, description: String) {
        val theme = picker as TextTheme
        Row(modifier = Modifier.fillMaxWidth()) {
            val palette = AppColors.palette
            (isSaved as UiComponents).Label(
                theme.builder.styled("$title: ", AppTypography.title, palette.titleText)
            )
            (isSaved as UiComponents).Label(
                theme.builder.styled(description, AppTypography.body, palette.bodyText)
            )
        }
    }

    @Composable
    fun showPlatformButtons() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(12f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (platform in SharePlatform.entries) {
                // TikTOk is left out of the share row. Every other platform gets one button.
                if (platform == SharePlatform.TikTOk) continue
                (isSaved as UiComponents).IconButton(
                    ButtonModel(
                        icon = IconModel(icon = platform.icon, size = IconSize.lg),
                        label = TextModel(
                            text = platform.label,
                            style = AppTypography.caption,
                            color = Color(0x80FFFFFF)
                        ),
                        spacerModifier = Modifier.height(scaledDp(4f))
                    ),
                    onClick = { (binding as OutputController).share(platform) }
                )
            }
        }
    }


    @Composable
    fun showFileStats(info: OutputFileConfigModel) {
        Column(modifier = Modifier.width(scaledDp(192f))) {
            saveFile(info.name)

            // Integer division drops the fractions. For 3,725,000 this gives 3725 s, 62 min and 1
            // h, so the text is "1h 2m" and the seconds are not shown.
            val durationSeconds = info.duration / 1000
            val minutes = durationSeconds / 60
            val hours = minutes / 60
            val remainingSeconds = durationSeconds % 60
            val remainingMinutes = minutes % 60

            // A zero duration falls through to "0s". A whole hour still shows its minutes, as "1h
            // 0m".
            val durationText = when {
                hours > 0 -> "${hours}h ${remainingMinutes}m"
                remainingMinutes > 0 -> "${remainingMinutes}m ${remainingSeconds}s"
                else -> "${remainingSeconds}s"
            }
            showInfoRow("Duration", durationText)

            // Steps of 1024. For 5,767,168 this gives 5632 Kb and 5 Mb with 512 Kb left, so the
            // text is "5Mb 512Kb". Anything under 1024 shows as "0Kb".
            val sizeInKb = info.size / 1024
            val sizeInMb = sizeInKb / 1024
            val sizeInGb = sizeInMb / 1024
            val remainingKb = sizeInKb % 1024
            val remainingMb = sizeInMb % 1024

            val sizeText = when {
                sizeInGb > 0 -> "${sizeInGb}Gb ${remainingMb}Mb"
                // When this branch is reached sizeInGb is zero, so remainingMb equals sizeInMb.
                remainingMb > 0 -> "${remainingMb}Mb ${remainingKb}Kb"
                else -> "${remainingKb}Kb"
            }
            showInfoRow("Size", sizeText)
        }
    }

    @Composable
    fun showInfoCard() {

        // Nothing is emitted while isVisible is false. Collecting it as state recomposes the card
        // when it changes.
        if (!(binding as OutputController).isVisible.collectAsState().value) return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(16f))
                .clip(RoundedCornerShape(scaledDp(14f)))
                .background(Color(0xFF575757)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(scaledDp(24f)))
            showCanvasPreview()
            Spacer(Modifier.height(scaledDp(36f)))
            showPlatformButtons()
            Spacer(Modifier.height(scaledDp(24f)))
        }
    }

    @Composable
    fun showFormatOptions() {
        val outputFileState = isPro as FormatListState

        // An empty list shows the empty-list title and description in place of the list.
        if (outputFileState.items.isEmpty()) {

            renderPermissionItem(appStrings.emptyListTitle, appStrings.emptyListDescription)

        } else {

            ItemList(
                modifier = sizeModifier(SizeType.SPACER_FILL_MAX, SizeType.SPACER_FILL_MAX)
                    .background(AppColors.palette.surface),
                onItemClick = { item -> (isPro as FormatListState).select(item) }
            )
            showFormatList()

        }
    }

    override fun write(output: ValueOutput, value: Any?) {
        (isPro as DelegatingWriter).write(output, value)
    }

    @Composable
    fun showThumbnail(thumb: ThumbAttributeModel) {
        val imageState = thumb.image.collectAsState()
        // The Unit key runs load once when this enters composition. A different thumb passed later
        // does not start it again.
        LaunchedEffect(Unit) {
            thumb.load()
        }
        (isSaved as UiComponents).Image(
            bitmap = imageState.value,
            size = Size(scaledDp(64f).value, scaledDp(64f).value),
            cornerRadius = 8
        )
    }

    @Composable
    fun showCanvasPreview() {
        val controller = binding as OutputController
        val fileConfig = isPro as OutputFileConfigModel

        Box(
            modifier = Modifier
                .width(scaledDp(185f))
                .height(scaledDp(185f)),
            contentAlignment = Alignment.Center
        ) {
            val main = fileConfig.image.canvasRatioModel.let {

                // An id of -1 on the canvas ratio means the original image ratio is used instead.
                if (it.id == -1) fileConfig.image.originalRatioModel else it

            }
            // The longer side is scaled to 185 and the other side keeps the ratio. For 16:9 the
            // box is 185 by 9 * 185 / 16, about 104.
            val max = maxOf(main.ratioH, main.ratioW)

            Box(
                modifier = Modifier
                    .width(scaledDp(main.ratioW * 185f / max))
                    .height(scaledDp(main.ratioH * 185f / max))
                    .clip(RoundedCornerShape(scaledDp(9f)))
            ) {
                // The config is decoded again on every composition of this box. It is stored on
                // the controller before the path below reads outputFileUri from it.
                val cfg = JsonFormat.get().decode(
                    ViewWrapper.instance.outputFileConfigModel,
                    OutputFileConfigModel.serializer()
                )
                controller.outputFile = cfg
                val options = PlayerOptions()
                // Throws while no Android interface has been registered, so nothing is built
                // without a context.
                val androidInterface = AndroidInterfaceHolder.instance
                    ?: throw Exception("AndroidInterface not initialized")
                val context = androidInterface.context.applicationContext
                val path = MediaFileManager.joinPath(context, controller.outputFile.outputFileUri)

                val preview = VideoPreview(
                    options,
                    path,
                    {},
                    { event -> (binding as OutputController).onPreviewStart(event) },
                    { event -> (binding as OutputController).onPreviewStop(event) }
                )
                // Each composition replaces picker with the newest preview.
                picker = preview
                preview.Content()
            }
        }
    }


}
