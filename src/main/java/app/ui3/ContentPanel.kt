/*
 * Builds the Compose pieces of a loading-and-retry flow: a progress ring, a dialog that stacks a
 * close card over a retry button, three centred asset panels, a tappable menu list and a thumbnail
 * that loads a remote or animated image. Each panel asks imageLoader (a UiComponents) for icon or
 * image settings and passes them to contentRenderer (a ComposeComponents) to draw, so every
 * constructor sets both fields before any drawing method runs. Colours, spacing and scaled sizes
 * come from AppDefaults, and asset and resource names come from AppStrings. The overloads without
 * @Composable take a composer and change flags, and their lambdas call the @Composable method of
 * the same name.
 */
package app.ui3

import f0.compose
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.chart.ComposeComponents
import data.AppDefaults
import app.dimens.IconSize
import app.dimens.SpacerLevel
import app.menu.MenuItem
import app.model2.AppColors
import app.model2.IconAttributeModel
import app.model2.RowAttributeModel
import app.model2.TextAttributeModel
import app.state.ThemeState
import app.ui5.UiComponents
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale

class ContentPanel {
    /**
     * Supplies the icon, image and asset settings that every panel below passes on to
     * contentRenderer.
     */
    val imageLoader: UiComponents
    /**
     * Draws those settings as icon views, asset views, text buttons, icon-text rows and the
     * loading view.
     */
    val contentRenderer: ComposeComponents

    /**
     * Every value of type, 2 included, ends with a new UiComponents and a ComposeComponents built
     * with 0; type only chooses which branch runs.
     */
    constructor(type: Int) {
        when (type) {
            2 -> {
                imageLoader = UiComponents()
                contentRenderer = ComposeComponents(0)
            }

            else -> {
                imageLoader = UiComponents()
                contentRenderer = ComposeComponents(0)
            }
        }
    }

    /**
     * Sets the same two fields as the other constructor and also builds a ThemeState from
     * colorTheme, which this class does not keep.
     */
    constructor(colorTheme: AppColors) {
        imageLoader = UiComponents()
        contentRenderer = ComposeComponents(0)
        ThemeState(colorTheme)
    }

    /**
     * The compiled-form call the font panels (WatermarkPanel.showFontStatus) make while fonts load,
     * with a close and a retry callback: the dialog that takes those two (showDialog).
     */
    @Suppress("UNUSED_PARAMETER")
    fun showLoading(onClose: () -> Any?, onRetry: () -> Any?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { showDialog({ onClose() }, { onRetry() }) }

    /** The compiled forms the restart blocks (app.compose2.ComposeStep, ComposeCallback kind 0, ComposeAction) call. */
    fun showTitle(changed: Int, composer: f0.r_2) = composer.compose(changed) { showTitle() }

    /**
     * Its lambda calls the parameterless showMessage below.
     */
    fun showMessage(changed: Int, composer: f0.r_2) = composer.compose(changed) { showMessage() }

    /**
     * Its lambda calls the two-argument showLoading below, which draws nothing while progress is
     * zero or less.
     */
    fun showLoading(progress: Float, align: Modifier, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { showLoading(progress, align) }

    /** [defaults]: the compiled form's mask of the arguments left at their defaults (bit 1 size, 2 image, 3 onLoad, 4 tint). */
    @Suppress("UNCHECKED_CAST")
    fun showThumbnail(link: String?, size: Int, image: Painter?, onLoad: Function1<*, *>?, tint: y0.s_2?, composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(changed) {
            // A set bit means the caller left that argument out, so the method's own default is
            // used instead. For example, defaults = 6 sets bits 2 and 4, which gives size 8 and
            // image null, while onLoad and tint keep the values passed in. The tint value's bits
            // are turned into a Color before the call.
            showThumbnail(link, if (defaults and 2 != 0) 8 else size, image.takeIf { defaults and 4 == 0 },
                (onLoad as ((AsyncImagePainter) -> Unit)?).takeIf { defaults and 8 == 0 },
                tint?.let { Color(it.value.toULong()) }.takeIf { defaults and 16 == 0 })
        }

    /**
     * Draws the progress ring inside a Box that uses the caller's modifier, usually for alignment.
     */
    @Composable
    fun showLoading(progress: Float, align: Modifier) {
        // Progress 0 or below draws nothing at all, so there is no empty ring before loading
        // starts.
        if (progress > 0f) {
            Box(modifier = align) {
                // Uses a 20 dp ring with a 2.5 dp stroke and the default primary colour.
                drawProgress(progress, 20, 2.5f)
            }
        }
    }

    @Composable
    fun showIcon(hidden: Boolean) {
        // When hidden is true, End arrangement is used and the row has no children, so it only
        // takes up the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (!hidden) Arrangement.SpaceBetween else Arrangement.End,
        ) {
            if (!hidden) {
                // The status icon is tinted with Color.k at the small icon size.
                val icon = imageLoader.icon(AppStrings.statusIcon, Color.k, IconSize.sm)
                contentRenderer.iconView(icon)
            }
        }
    }

    @Composable
    fun showDialog(
        onCloseDialog: () -> Unit,
        onClickRetry: () -> Unit
    ) {
        // Dismissing the dialog, for example with back or an outside tap, calls the same
        // onCloseDialog as the card's close icon.
        Dialog(onDismissRequest = { onCloseDialog() }) {
            // The close card sits above the retry button; the Column keeps that order.
            Column {
                showCloseCard(onCloseDialog)
                showRetryButton(onClickRetry)
            }
        }
    }

    @Composable
    fun showTitle() {
        // showTitle, showSubtitle and showMessage differ only in which asset name they draw, each
        // centred on the background colour with 8 dp corners.
        Box(
            modifier = Modifier.fillMaxSize().background(AppDefaults.colors.background, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            val name = AppStrings.titleAsset
            // The asset's size comes from AppStrings.toSize applied to the settings imageLoader
            // returns for the same name.
            contentRenderer.assetView(name, size = AppStrings.toSize(imageLoader.asset(name)))
        }
    }

    @Composable
    fun showSubtitle() {
        Box(
            modifier = Modifier.fillMaxSize().background(AppDefaults.colors.background, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            val name = AppStrings.subtitleAsset
            contentRenderer.assetView(name, size = AppStrings.toSize(imageLoader.asset(name)))
        }
    }

    @Composable
    fun showRetryDialog(
        onCloseDialog: () -> Unit,
        onClickRetry: () -> Unit
    ) {
        // Wraps both callbacks in new lambdas and shows the same dialog as showDialog.
        showDialog({ onCloseDialog() }, { onClickRetry() })
    }

    @Composable
    fun showMessage() {
        Box(
            modifier = Modifier.fillMaxSize().background(AppDefaults.colors.background, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            val name = AppStrings.messageAsset
            contentRenderer.assetView(name, size = AppStrings.toSize(imageLoader.asset(name)))
        }
    }

    @Composable
    fun drawProgress(
        progress: Float,
        size: Int,
        strokeWidth: Float,
        color: Color = AppDefaults.colors.primary,
    ) {
        // The Box fills the width and centres the fixed-size canvas, so the ring sits in the
        // middle of whatever row holds it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The stroke is drawn centred on the arc's path, so half of strokeWidth reaches
            // outside the canvas bounds.
            Canvas(modifier = Modifier.size(size.dp)) {
                // Arc grows clockwise from the top with the progress value.
                drawArc(
                    color = color,
                    startAngle = -90f,
                    sweepAngle = 360f * progress,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.dp.toPx()),
                )
            }
        }
    }

    @Composable
    fun showRetryButton(
        onClickRetry: () -> Unit,
    ) {
        // Read once so the background and text colours come from the same palette.
        val colors = AppDefaults.colors
        // The background is set before the clip, and both use the same 12 dp rounding, so the fill
        // already follows the rounded corners.
        val text = TextAttributeModel(
            AppDefaults.strings.retry,
            TextStyles.button,
            colors.onPrimary,
            Modifier
                .background(colors.primary, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth(),
            PaddingValues(
                start = AppDefaults.spacing(SpacerLevel.SPACER_LEV_0).dp,
                end = AppDefaults.spacing(SpacerLevel.SPACER_LEV_0).dp,
                top = AppDefaults.spacing(SpacerLevel.SPACER_LEV_3).dp,
                bottom = AppDefaults.spacing(SpacerLevel.SPACER_LEV_3).dp,
            ),
        )
        // Tapping the button calls onClickRetry; the button takes its label from
        // AppDefaults.strings.retry.
        contentRenderer.textButton(text, onClick = { onClickRetry() })
    }

    @Composable
    fun showMenuItems(
        items: ArrayList<MenuItem>,
        textColor: Color,
        iconsTint: Color,
        onClickMenu: (MenuItem) -> Unit,
    ) {
        // Rows are laid out in list order; an empty list gives an empty full-width column.
        Column(modifier = Modifier.fillMaxWidth()) {
            for (item in items) {
                // Each row's icon uses the item's drawable, tinted with iconsTint at the medium
                // size.
                val imageConfig = imageLoader.icon(item.drawableId, iconsTint, IconSize.md)

                val text = TextAttributeModel(item.title, item.textStyle, textColor)

                // Passing indication = null turns off the press highlight, so the only visible
                // result of a tap is the onClickMenu call with that item.
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClickMenu(item) }
                    .padding(vertical = AppDefaults.scaled(16f).dp)

                // The row puts 12 dp between the icon and the title and starts its content at the
                // leading edge.
                contentRenderer.iconTextRow(
                    imageConfig,
                    text,
                    RowAttributeModel(12.dp, rowModifier, Arrangement.Start)
                )
            }
        }
    }

    @Composable
    fun showCloseCard(
        onCloseDialog: () -> Unit,
    ) {
        // The three children are stacked in order: background image, circular badge, then the
        // close icon on top.
        Box(
            modifier = Modifier.fillMaxWidth().height(AppDefaults.scaled(136f).dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The resource name from AppStrings is turned into an Int id for painterResource.
            Image(
                painter = painterResource(AppStrings.closeCardBackgroundRes.toInt()),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            // The badge is moved 20 dp down from the top. Its surface background uses
            // RoundedCornerShape(100), which is 100 percent rounding, so the 110 by 116 scaled box
            // becomes a fully rounded oval.
            Box(
                modifier = q4.b_2.a(Modifier.offset(y = 20.dp), 1.dp, Color(0x4DFFBD39), CircleShape)
                    .size(AppDefaults.scaled(110f).dp, AppDefaults.scaled(116f).dp)
                    .background(AppDefaults.colors.surface, RoundedCornerShape(100)),
                contentAlignment = Alignment.Center,
            ) {
                // The trash image is 72 scaled units on each side, truncated to whole numbers by
                // toInt.
                val imageTrash = imageLoader.image(
                    AppStrings.closeCardIcon,
                    width = AppDefaults.scaled(72f).toInt(),
                    height = AppDefaults.scaled(72f).toInt()
                )

                contentRenderer.iconView(imageTrash)
            }

            // Only this top layer is clickable, and it fills the card's width, so a tap anywhere
            // across it, not just on the icon, calls onCloseDialog.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                    ) { onCloseDialog() },
                contentAlignment = Alignment.TopEnd
            ) {
                contentRenderer.iconView(IconAttributeModel(AppStrings.closeIcon, size = IconSize.md))
            }
        }
    }

    /**
     * RoundedCornerShape with an Int means percent, so the default size of 8 rounds each corner by
     * 8 percent of the shorter side.
     */
    @Composable
    fun showThumbnail(
        link: String?,
        size: Int = 8,
        image: Painter? = null,
        onLoad: ((AsyncImagePainter) -> Unit)? = null,
        tint: Color? = null,
    ) {
        // Starts true and is kept across recompositions, so the loading view shows until the
        // painter reports success.
        val isLoading = remember { mutableStateOf(true) }

        // A given painter takes priority: it is drawn at once, and link, onLoad and tint are
        // ignored.
        if (image != null) {
            Image(
                painter = image,
                contentDescription = "Thumbnail",
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(size)),
                contentScale = ContentScale.b,
            )
            return
        }

        // With no painter and no link there is nothing to load, so only the loading view is shown.
        if (link == null) {
            contentRenderer.loadingView()
            return
        }

        val context = LocalContext.current

        // Animated images are decoded natively from API 28 on.
        val gifImageLoader = remember {
            ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        }

        // The request crossfades and fills the bounds, and it is sent through the loader that can
        // decode animated images.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(link)
                .crossfade(true)
                .scale(Scale.FILL)
                .build(),
            imageLoader = gifImageLoader
        )

        // Only Success hides the loading view; Loading, Error and Empty all keep it on screen.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                isLoading.value = true
            }

            is AsyncImagePainter.State.Success -> {
                isLoading.value = false
            }

            else -> {
                isLoading.value = true
            }
        }
        // Called on each composition with the current painter, so a caller can watch its state
        // change.
        onLoad?.invoke(painter)

        val colorFilter = if (tint != null) {
            // SrcIn keeps the image's alpha and replaces its colours with tint, so the image shows
            // up as a one-colour silhouette.
            BlendModeColorFilter(tint, BlendMode.SrcIn)
        } else {
            null
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The loading view is composed before the Image, so it sits underneath it in the Box;
            // the image draws over it once pixels arrive.
            if (isLoading.value) {
                contentRenderer.loadingView()
            }

            Image(
                painter = painter,
                contentDescription = "Thumbnail",
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(size)),
                contentScale = ContentScale.b,
                colorFilter = colorFilter
            )
        }
    }
}
