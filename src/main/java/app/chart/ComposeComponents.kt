package app.chart

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.builder.AttributeBuilder
import androidx.compose.runtime.currentComposer
import f0.compose
import app.canvas.ResIds
import app.canvas.TextStyles
import app.layout.spacingPadding
import model.FontWeights as IconSize
import model.SpacerLevel as SelectionMode
import model.SelectionMode as ThumbPosition
import app.model2.ColorModel
import app.model2.GradientModel
import app.model2.IconAttributeModel
import app.model2.RowAttributeModel
import app.model2.SliderModel
import app.model2.TextAttributeModel
import app.state.ObservableValue
import theme.AppTheme
import attribute.IconTextAttribute
import attribute.RatioItemAttribute
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.GifDecoder
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.repeatCount
import kotlinx.coroutines.delay

class ComposeComponents {

    /**
     * Which part of the merged class an instance serves (the compiled-form code builds it as
     * ComposeComponents(0) or (1) beside the plain ComposeComponents()); the members do not depend on it.
     */
    val kind: Int

    constructor() {
        kind = -1
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Builds the check icons drawn on selected swatches.
     */
    val attributeBuilder = AttributeBuilder()

    /**
     * Renders an icon and a text label in a row laid out by [rowAttribute].
     */
    @Composable
    fun showAttributeRow(
        ratioItemAttribute: IconTextAttribute, rowAttribute: RowAttributeModel, clickAction: (() -> Unit)? = null
    ) {
        val clickProperty =
            if (clickAction != null) {
                rowAttribute.modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = clickAction
                )
            } else rowAttribute.modifier

        Row(
            modifier = clickProperty,
            horizontalArrangement = rowAttribute.horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            showIconAttribute(ratioItemAttribute.iconAttributeModel)
            Spacer(modifier = Modifier.width(AppTheme.spacing(SelectionMode.SPACER_LEV_2)))
            // The label sits after the icon with a fixed level 2 spacer between them.
            showTextAttribute(ratioItemAttribute.textAttributeModel)
        }
    }

    @Composable
    fun showTextPair(first: TextAttributeModel, second: TextAttributeModel) {
        Row(modifier = Modifier.fillMaxWidth()) {
            showTextAttribute(first)
            Spacer(modifier = Modifier.width(AppTheme.spacing(SelectionMode.SPACER_LEV_3)))
            showTextAttribute(second)
        }
    }

    /**
     * Renders a small circular progress indicator.
     */
    @Composable
    fun showLoadingIndicator() {
        CircularProgressIndicator(
            modifier = Modifier.size(25.dp),
            color = AppTheme.colors.primary,
            strokeWidth = 3.dp
        )
    }

    /**
     * Renders an icon above a label; both switch with [isActive].
     */
    @Composable
    fun showToggleButton(
        isActive: Boolean,
        onPositionUpdated: (LayoutCoordinates) -> Unit,
    ) {
        // The 44 unit height minus 6 of padding top and bottom leaves 32 for the 18 unit icon and
        // the label, spread apart by SpaceBetween.
        Column(
            modifier = Modifier
                .height(AppTheme.scaled(44f))
                .background(AppTheme.colors.toggleBackground, RoundedCornerShape(8.dp))
                .onGloballyPositioned { onPositionUpdated(it) }
                .padding(AppTheme.scaled(6f)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = (if (isActive) ResIds.toggleOnIcon else ResIds.toggleOffIcon).toInt()),
                contentDescription = "",
                modifier = Modifier
                    .height(AppTheme.scaled(18f))
                    .width(AppTheme.scaled(32f)),
                contentScale = ContentScale.Fit
            )
            Text(
                text = if (isActive) AppTheme.strings.toggleOn else AppTheme.strings.toggleOff,
                style = TextStyle(
                    color = AppTheme.colors.label,
                    fontSize = 8.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.06.em,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp
                )
            )
        }
    }

    /**
     * Renders a clickable item of fixed size with an icon, a spacer and a text label.
     */
    @Composable
    fun showRatioItem(
        ratioItemAttribute: RatioItemAttribute,
        clickAction: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .width(AppTheme.scaled(ratioItemAttribute.itemWidth))
                .height(AppTheme.scaled(ratioItemAttribute.itemHeight))
                .clickable { clickAction() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = ratioItemAttribute.iconContainer, contentAlignment = Alignment.Center) {
                showIconAttribute(ratioItemAttribute.iconAttributeModel)
            }
            Spacer(modifier = ratioItemAttribute.spacing)
            showTextAttribute(ratioItemAttribute.textAttributeModel)
        }
    }

    @Composable
    fun showAttributeText(title: TextAttributeModel, rowAttribute: RowAttributeModel) {
        Row(
            modifier = rowAttribute.modifier,
            horizontalArrangement = rowAttribute.horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            showTextAttribute(title)
        }
    }

    /**
     * Renders the text of [textAttributeModel]; the color from its state wins over the model's own color.
     */
    @Composable
    fun showTextAttribute(
        textAttributeModel: TextAttributeModel,
        enabled: Boolean = true,
        clickAction: (() -> Unit)? = null,
    ) {
        val attributeColors by textAttributeModel.colorState.collectAsStateWithLifecycle()
        val color = textAttributeModel.textColor
        val stateColor = attributeColors.textColor
        // Same override rule as for icons: a state color of Color.Unspecified falls back to the
        // model's color.
        val textColor = if (stateColor != Color.Unspecified) stateColor else color

        val clickProperty =
            if (enabled && clickAction != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = clickAction
                )
            } else Modifier

        Box(
            modifier = clickProperty
                .then(textAttributeModel.background)
                .padding(textAttributeModel.paddingValues),
            contentAlignment = textAttributeModel.alignment
        ) {
            val textStyle = textAttributeModel.textStyle
            Text(
                text = textAttributeModel.text,
                modifier = Modifier,
                color = textColor,
                // Falls back to centered text when the style leaves the alignment unspecified.
                textAlign = if (textStyle.textAlign == TextAlign.Unspecified) TextAlign.Center else textStyle.textAlign,
                maxLines = textAttributeModel.maxLines,
                style = textStyle,
            )
        }
    }

    /**
     * Renders an icon above a text label, optionally wrapped by [extra] and marked with a badge.
     */
    @Composable
    fun showAttributeCard(
        frame: IconTextAttribute,
        activated: Boolean = true,
        parallax: Boolean = false,
        extra: (@Composable (@Composable () -> Unit) -> Unit)? = null,
        click: (() -> Unit)?,
    ) {
        // The card's color state is pushed into both child models before they render. This lets
        // the icon and the label collect the same colors as the card.
        val attributeColors by frame.colorState.collectAsStateWithLifecycle()
        frame.iconAttributeModel.colorState.value = attributeColors
        frame.textAttributeModel.colorState.value = attributeColors

        val clickProperty =
            if (activated && click != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = click
                )
            } else Modifier

        Column(
            modifier = clickProperty.then(frame.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier) {
                // When extra is given, it receives the icon as its content and decides where the
                // icon is placed.
                if (extra == null) {
                    showIconAttribute(frame.iconAttributeModel)
                } else {
                    extra { showIconAttribute(frame.iconAttributeModel) }
                }
                // The badge is pinned to the top end of the icon and nudged 6 right and 4 up, so
                // it overlaps the icon's corner.
                if (parallax) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(AppTheme.scaled(6f), AppTheme.scaled(-4f))
                            .width(AppTheme.scaled(17f))
                            .height(AppTheme.scaled(8f))
                            .border(AppTheme.scaled(0.5f), Color.Black, RoundedCornerShape(AppTheme.scaled(2f)))
                            .clip(RoundedCornerShape(AppTheme.scaled(2f)))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.horizontalGradient(listOf(Color(0xFFFC14C8), Color(0xFF5D5AFF)))),
                            contentAlignment = Alignment.Center
                        ) {
                            showTextAttribute(
                                TextAttributeModel(
                                    AppTheme.strings.badge,
                                    TextStyle(
                                        color = Color.White,
                                        fontSize = 6.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = FontFamily.Default,
                                        lineHeight = 8.sp
                                    ),
                                    Color.White
                                )
                            )
                        }
                    }
                }
            }
            Spacer(modifier = frame.spacing)
            showTextAttribute(frame.textAttributeModel)
        }
    }

    /**
     * Renders a horizontal row that combines an icon and a text label.
     *
     * @param iconAttributeModel Defines the icon resource or visual representation.
     * @param textAttributeModel Describes the text string and its styling information.
     * @param iconTextAttributeModel Defines the row's modifier, arrangement and the gap between icon and text.
     */
    @Composable
    fun showIconTextRow(
        iconAttributeModel: IconAttributeModel,
        textAttributeModel: TextAttributeModel,
        iconTextAttributeModel: RowAttributeModel
    ) {
        Row(
            modifier = iconTextAttributeModel.modifier,
            horizontalArrangement = iconTextAttributeModel.horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            showIconAttribute(iconAttributeModel)
            Spacer(modifier = Modifier.width(AppTheme.scaled(iconTextAttributeModel.space.toFloat())))
            // Calls the single-model showTextPair overload, which draws with the model's own
            // modifier, color and style.
            showTextPair(textAttributeModel)
        }
    }

    /**
     * Renders the text of [topItem] with the model's own modifier, color and style.
     */
    @Composable
    fun showTextPair(
        topItem: TextAttributeModel,
        modifier: Modifier = Modifier,
    ) {
        Text(
            text = topItem.text,
            modifier = topItem.background,
            color = topItem.textColor,
            style = topItem.textStyle,
        )
    }

    /**
     *  Draws a text label with the given color and text style inside a box.
     */
    @Composable
    fun showText(
        text: String,
        color: Color,
        textStyle: TextStyle,
    ) {
        Box(modifier = Modifier) {
            showStyledText(text, textStyle, color = color)
        }
    }

    /** A text in a style and colour (the media picker header's title, RecentFilesPicker). */
    @Composable
    fun Label(text: String, textStyle: TextStyle, color: Color) = showStyledText(text, textStyle, color = color)

    /** The same, at a modifier, for a text that may be absent (the media tile's duration and size, app.media2.MediaTileView). */
    @Composable
    fun Label(text: String?, textStyle: TextStyle, color: Color, modifier: Modifier) =
        Box(modifier) { showStyledText(text.orEmpty(), textStyle, color = color) }

    /** A dot of a size (dp) and colour in a shape (the media tile's separator). */
    @Composable
    fun Dot(shape: androidx.compose.ui.graphics.Shape, size: Double, color: Color) =
        Box(Modifier.size(size.toFloat().dp).background(color, shape))

    /** An image from the app's assets, by file name, tinted (the media picker header's buttons, RecentFilesPicker). */
    @Composable
    fun AssetIcon(fileName: String, modifier: Modifier, tint: Color) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val image = androidx.compose.runtime.remember(fileName) {
            context.assets.open(fileName).use { android.graphics.BitmapFactory.decodeStream(it) }
        }
        androidx.compose.material3.Icon(image.asImageBitmap(), null, modifier, tint)
    }

    /**
     * Renders a text label with the given style, modifier and color.
     */
    @Composable
    fun showStyledText(
        text: String,
        textStyle: TextStyle,
        modifier: Modifier = Modifier,
        color: Color,
    ) {
        Text(text, modifier = modifier, color = color, style = textStyle)
    }

    /**
     * Renders a horizontal row with an optional leading element, a slider, and an optional trailing element.
     */
    @Composable
    fun showWeightedRow(
        leadingElement: (@Composable () -> Unit)? = null,
        sliderModel: SliderModel,
        trailingElement: (@Composable () -> Unit)? = null,
        selectionMode: SelectionMode = SelectionMode.SPACER_LEV_0,
        modifier: Modifier = Modifier,
        onProgressChanged: (Float) -> Unit,
    ) {
        val sliderValue = sliderModel.value
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(selectionMode)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingElement != null) {
                leadingElement()
            }
            Slider(
                value = sliderValue,
                onValueChange = { onProgressChanged(it) },
                modifier = sliderModel.modifier.weight(1f),
                valueRange = sliderModel.range.first..sliderModel.range.second,
                steps = sliderModel.steps,
                colors = SliderDefaults.colors(
                    thumbColor = sliderModel.thumbColor,
                    activeTrackColor = sliderModel.activeTrackColor,
                    inactiveTrackColor = sliderModel.inactiveTrackColor
                )
            )
            if (trailingElement != null) {
                trailingElement()
            }
        }
    }

    /**
     * Renders a centered time label inside a box of the given size.
     */
    @Composable
    fun showTimeLabel(
        time: String,
        size: DpSize,
    ) {
        Box(
            modifier = Modifier.size(size.width, size.height),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = time,
                color = AppTheme.colors.label,
                textAlign = TextAlign.Center,
                style = TextStyles.caption,
            )
        }
    }

    /**
     * Renders a horizontal divider line used as a section separator.
     */
    @Composable
    fun showDivider() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.divider, RectangleShape)
        )
    }

    /**
     * Renders a two-button row; [onButtonClick] receives 0 for the first button and 1 for the second.
     */
    @Composable
    fun showButtonPair(
        borderColor: Color,
        textColor: Color,
        onButtonClick: (Int) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.scaled(44f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first button reports 0 and the bordered second button reports 1 to
            // onButtonClick.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(AppTheme.scaled(114f))
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = { onButtonClick(0) }
                    )
                    .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Material3Text(text = AppTheme.strings.cancelLabel, color = textColor, style = TextStyles.heading)
            }
            Spacer(modifier = Modifier.width(AppTheme.scaled(12f)))
            // The shadow is applied before the rectangular background, so the 8 dp rounded shadow
            // can show outside the square fill.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(AppTheme.scaled(114f))
                    .shadow(1.dp, RoundedCornerShape(8.dp))
                    .background(AppTheme.colors.accent, RectangleShape)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = { onButtonClick(1) }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Material3Text(text = AppTheme.strings.confirmLabel, color = textColor, style = TextStyles.heading)
            }
        }
    }

    /**
     * Renders a circular color swatch button.
     *
     * @param colorModel Defines the visual color to display within the swatch.
     * @param isActive Indicates whether this swatch represents the currently selected color.
     * @param onTapped Triggered when the user taps this color swatch.
     */
    @Composable
    fun showColorSwatch(
        colorModel: ColorModel,
        isActive: Boolean,
        onTapped: () -> Unit,
    ) {
        // The border is drawn outside the swatch, and the inner modifiers fill, clip and size the
        // swatch itself.
        Box(
            modifier = Modifier
                .border(AppTheme.scaled(1f), AppTheme.colors.divider, RoundedCornerShape(AppTheme.scaled(4f)))
                .then(
                    Modifier
                        .background(Color(colorModel.colorHex), RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp))
                        .width(AppTheme.spacing(SelectionMode.SPACER_LEV_6))
                        .height(AppTheme.spacing(SelectionMode.SPACER_LEV_9))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onTapped
                        )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The check icon keeps its drawable colors, since its tint is Color.Unspecified.
            if (isActive) {
                showIconAttribute(attributeBuilder.icon(ResIds.checkIcon, Color.Unspecified, IconSize.sm))
            }
        }
    }

    /**
     * Renders a gradient swatch button.
     *
     * @param gradientModel Defines the gradient colors to display in the swatch.
     * @param isActive Indicates whether this swatch is the currently selected one.
     * @param onTapped Triggered when the user taps this gradient swatch.
     */
    @Composable
    fun showGradientSwatch(
        gradientModel: GradientModel,
        isActive: Boolean,
        onTapped: () -> Unit,
    ) {
        // Every color in the model becomes a stop of one linear gradient across the swatch.
        val brush = Brush.linearGradient(gradientModel.colors.map { Color(it) })
        Box(
            modifier = Modifier
                .background(brush, RoundedCornerShape(4.dp))
                .width(AppTheme.spacing(SelectionMode.SPACER_LEV_6))
                .height(AppTheme.spacing(SelectionMode.SPACER_LEV_9))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onTapped
                ),
            contentAlignment = Alignment.Center
        ) {
            if (isActive) {
                showIconAttribute(attributeBuilder.icon(ResIds.checkIcon, Color.Unspecified, IconSize.sm))
            }
        }
    }

    /**
     * Renders a thin vertical divider used to separate control groups or sections.
     */
    @Composable
    fun showVerticalDivider() {
        Spacer(
            modifier = Modifier
                .width(AppTheme.scaled(1f))
                .height(AppTheme.scaled(25f))
                .background(AppTheme.colors.divider, RectangleShape)
        )
    }

    /**
     * Renders a drawn progress track that reports the touched or dragged position.
     */
    @Composable
    fun showProgressSlider(
        sliderModel: SliderModel,
        selectionMode: SelectionMode = SelectionMode.SPACER_LEV_0,
        modifier: Modifier = Modifier,
        onProgressChanged: (Float) -> Unit,
        horizontalPadding: Int = 10,
    ) {
        val trackWidth = 4.dp
        val isDragging = remember { mutableStateOf(false) }
        val isPressed = remember { mutableStateOf(false) }
        val position = remember { mutableStateOf(0f) }
        val canvasSize = remember { mutableStateOf(IntSize(0, 0)) }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(selectionMode)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = sliderModel.modifier.weight(1f)) {
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // The tap position is clamped to the last measured inner width from
                            // onSizeChanged. This keeps a tap past the end from storing a value
                            // beyond the track.
                            detectTapGestures { offset ->
                                position.value = (offset.x - horizontalPadding.dp.toPx()).coerceIn(0f, canvasSize.value.width.toFloat())
                                isPressed.value = true
                            }
                        }
                        .padding(start = horizontalPadding.dp, end = horizontalPadding.dp)
                        .onSizeChanged { canvasSize.value = it }
                        .draggable(
                            state = rememberDraggableState { delta -> position.value += delta },
                            orientation = Orientation.Horizontal,
                            onDragStarted = { offset ->
                                position.value = offset.x.coerceIn(0f, canvasSize.value.width.toFloat())
                                isDragging.value = true
                            },
                            onDragStopped = { isDragging.value = false }
                        )
                ) {
                    // Turns the stored pixel position into a 0..1 fraction of the drawn width. For
                    // example, a position of 150 on a 300 px track gives 0.5. Drag deltas are
                    // added without bounds, so the fraction is clamped here instead. A zero width
                    // yields 0 rather than dividing by zero.
                    val fraction = if (size.width > 0f) (position.value / size.width).coerceIn(0f, 1f) else 0f
                    // The fraction is reported from the draw pass, so the callback runs on each
                    // redraw while a drag is active or after a tap has set isPressed.
                    if (isDragging.value || isPressed.value) {
                        onProgressChanged(fraction)
                    }
                    val centerY = size.height / 2
                    drawLine(
                        sliderModel.inactiveTrackColor,
                        Offset(0f, centerY),
                        Offset(size.width, centerY),
                        strokeWidth = trackWidth.toPx()
                    )
                    // The active segment runs from the left edge to width × fraction. For example,
                    // a 200 px track at 0.25 ends at 50 px.
                    drawLine(
                        sliderModel.activeTrackColor,
                        Offset(0f, centerY),
                        Offset(size.width * fraction, centerY),
                        strokeWidth = trackWidth.toPx()
                    )
                    // The thumb radius is twice the stroke width, so the 4 dp track gets an 8 dp
                    // radius thumb. The thumb is centred on the end of the active line.
                    drawCircle(
                        sliderModel.thumbColor,
                        radius = trackWidth.toPx() * 2,
                        center = Offset(size.width * fraction, centerY)
                    )
                }
            }
        }
    }

    /**
     * Renders a text field whose keyboard shows a "done" action.
     *
     * @param textField Specifies the text value displayed inside the field.
     * @param onTextChange Triggered whenever the user updates the text content.
     */
    @Composable
    fun showTextField(
        textField: String,
        onTextChange: (String) -> Unit,
    ) {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            TextField(
                value = textField,
                onValueChange = { onTextChange(it) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {}),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AppTheme.colors.text,
                    backgroundColor = AppTheme.colors.fieldBackground
                )
            )
        }
    }

    /**
     * Renders a dialog box with an icon, the reversing progress and a cancel button.
     */
    @Composable
    fun showReversingDialog(
        progressPercentage: ObservableValue<Int>,
        onCancel: () -> Unit,
    ) {
        // The 200 unit height minus 36 top and 16 bottom padding leaves 148 for the 44 icon, the
        // percent label and the 36 button, with 12 between each.
        Box(
            modifier = Modifier
                .width(AppTheme.scaled(172f))
                .height(AppTheme.scaled(200f))
                .background(Color(0xFF181F26), RoundedCornerShape(4.dp))
                .padding(top = AppTheme.scaled(36f), bottom = AppTheme.scaled(16f))
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(12f))
            ) {
                showIconButton()
                showReversingPercent(progressPercentage)
                showCloseButton(onCancel)
            }
        }
    }

    /**
     * Renders the reversing icon centered in a full-width row.
     */
    @Composable
    fun showIconButton() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.scaled(44f)),
            contentAlignment = Alignment.Center
        ) {
            val icon = painterResource(id = ResIds.reverseIcon.toInt())
            Image(
                painter = icon,
                contentDescription = stringResource(ResIds.reverseIcon.toInt()),
                modifier = Modifier
                    .height(AppTheme.scaled(44f))
                    .width(AppTheme.scaled(44f))
            )
        }
    }

    /**
     * Displays a toast message in a popup and dismisses it after [durationMillis].
     */
    @Composable
    fun showToast(
        message: String,
        onDismiss: () -> Unit,
        durationMillis: Long = 2000L,
    ) {
        // IntOffset is in pixels, so the popup sits 100 px below the centre whatever the screen
        // density.
        Popup(alignment = Alignment.Center, offset = IntOffset(0, 100)) {
            Text(
                text = message,
            )
        }
        // Keyed on Unit, so a new message does not restart the timer. onDismiss fires once,
        // durationMillis after the popup first enters composition.
        LaunchedEffect(Unit) {
            delay(durationMillis)
            onDismiss()
        }
    }

    @Composable
    fun observeActivityStart(
        activity: Activity,
    ) {
        // SideEffect runs after every successful recomposition, so the flag is re-added each time.
        // It stays set until something clears it, such as observeActivityStop.
        SideEffect {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** observeActivityStart in the compiled form the bottom sheet (EditorContext) calls. */
    @Suppress("UNUSED_PARAMETER")
    fun bindActivity(activity: Activity, composer: f0.r_2, changed: Int) =
        composer.compose(0) { observeActivityStart(activity) }

    /** observeActivityStop in the compiled form the bottom sheet (EditorContext) calls. */
    @Suppress("UNUSED_PARAMETER")
    fun observeActivity(activity: Activity, composer: f0.r_2, changed: Int) =
        composer.compose(0) { observeActivityStop(activity) }

    // The compiled-form entries the editor's panels (ColorPickerPanel, as widgets.UiKit) call.
    @Suppress("UNUSED_PARAMETER")
    fun loader(changed: Int, composer: f0.r_2) = composer.compose(0) { showLoadingIndicator() }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun colorRow(header: TextAttributeModel?, list: ArrayList<*>, selected: ColorModel?, onClick: Function1<*, *>, composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(0) { showColorPicker(header, list as ArrayList<ColorModel>, selected, onClick as (ColorModel) -> Unit) }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun gradientRow(header: TextAttributeModel?, list: ArrayList<*>, selected: GradientModel?, onClick: Function1<*, *>, composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(0) { showGradientPicker(header, list as ArrayList<GradientModel>, selected, onClick as (GradientModel) -> Unit) }

    @Composable
    fun observeActivityStop(
        activity: Activity,
    ) {
        // Runs after every successful recomposition and clears the flag that observeActivityStart
        // adds.
        SideEffect {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Displays a reversing progress label.
     *
     * @param reversePercentage Holds the reversing progress value displayed as text.
     */
    @Composable
    fun showReversingPercent(
        reversePercentage: ObservableValue<Int>,
    ) {
        val percentage by reversePercentage.collectAsStateWithLifecycle()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            showTextAttribute(
                TextAttributeModel("Reversing... ${percentage}%", TextStyles.heading, Color.White)
            )
        }
    }

    /**
     * Displays an endlessly repeating GIF with a loading indicator while it loads.
     */
    @Composable
    fun showGifImage(
        url: String, context: Context
    ) {
        val isLoading = remember { mutableStateOf(true) }
        val hasError = remember { mutableStateOf(false) }
        // Remembered across recompositions, so the fourth Error state is the one that ends
        // loading and sets hasError.
        var retryCount by remember { mutableStateOf(4) }
        val loadingIndicator = ComposeComponents()

        val imageLoader = remember {
            ImageLoader.Builder(context)
                .memoryCache { MemoryCache.Builder(context).build() }
                .build()
        }
        val request = ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(GifDecoder.Factory())
            .repeatCount(-1)
            .build()
        // Keyed on Unit, so this effect is set up once per entry into composition. On leaving, it
        // shuts down the loader that existed at that first composition.
        DisposableEffect(Unit) {
            onDispose { imageLoader.shutdown() }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = request,
                contentDescription = "GIF",
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                onState = { state ->
                    when (state) {
                        is AsyncImagePainter.State.Loading -> isLoading.value = true
                        is AsyncImagePainter.State.Success -> isLoading.value = false
                        is AsyncImagePainter.State.Error -> {
                            retryCount--
                            if (retryCount <= 0) {
                                isLoading.value = false
                                hasError.value = true
                            }
                        }
                        else -> Unit
                    }
                }
            )
            // The indicator is drawn over the image until a Success arrives or the error count
            // runs out.
            if (isLoading.value) {
                loadingIndicator.showLoadingIndicator()
            }
        }
    }

    /**
     * Renders a cancel button centered in a full-width row.
     */
    @Composable
    fun showCloseButton(
        onClose: () -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A 108 unit width minus 24 padding on each side leaves 60 for the cancel label.
            Box(
                modifier = Modifier
                    .width(AppTheme.scaled(108f))
                    .height(AppTheme.scaled(36f))
                    .background(Color(0xFF2D3640), RoundedCornerShape(2.dp))
                    .clickable { onClose() }
                    .padding(horizontal = AppTheme.scaled(24f), vertical = AppTheme.scaled(8f)),
                contentAlignment = Alignment.Center
            ) {
                showTextAttribute(TextAttributeModel(AppTheme.strings.cancelLabel, TextStyles.heading, Color.White))
            }
        }
    }

    /**
     * Registers a back handler that invokes [action].
     */
    @Composable
    fun showActionButton(
        action: () -> Unit,
    ) {
        BackHandler(enabled = true) {
            action()
        }
    }

    /**
     * Renders a basic text input that calls [onClick] while it is pressed.
     *
     * @param value Indicates the current input text displayed within the field
     * @param onValueChange Called when the user types or edits the text content
     * @param singleLine Determines whether the input is limited to one line
     * @param placeholder Shown while the input is empty
     * @param textStyle Provides the font size, weight, family and line height of the text
     * @param textColor Indicates the color of the entered text
     */
    @Composable
    fun showTextInput(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        onClick: () -> Unit,
        singleLine: Boolean = false,
        placeholder: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit = {},
        textStyle: TextStyle = TextStyles.body,
        contentPadding: PaddingValues,
        textColor: Color = AppTheme.colors.text,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Called once each time the field becomes pressed.
        LaunchedEffect(isPressed) {
            if (isPressed) {
                onClick()
            }
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = TextStyle(
                color = textColor,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                fontFamily = textStyle.fontFamily,
                lineHeight = textStyle.lineHeight
            ),
            singleLine = singleLine,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(contentPadding)
                    ) {
                        // The placeholder is drawn beneath the inner field only while the text is
                        // empty, so it disappears with the first character.
                        if (value.text.isEmpty()) {
                            placeholder()
                        }
                        innerTextField()
                    }
                    trailingIcon()
                }
            }
        )
    }

    /**
     * Displays a leading icon, a middle element and a trailing icon spread across the row.
     */
    @Composable
    fun showLeadingTrailingRow(
        leadingItem: IconAttributeModel, leadingAction: () -> Unit, actionItem: @Composable () -> Unit, trailingItem: IconAttributeModel, trailingAction: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(spacingPadding(SelectionMode.SPACER_LEV_0, SelectionMode.SPACER_LEV_2)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            showIconAttribute(
                iconAttributeModel = leadingItem,
                clickAction = leadingAction,
            )
            actionItem()
            showIconAttribute(
                iconAttributeModel = trailingItem,
                clickAction = trailingAction,
            )
        }
    }

    /**
     * Renders a row containing a drawn progress track and optional leading/trailing elements.
     */
    @Composable
    fun showSliderRow(
        leadingElement: (@Composable () -> Unit)?,
        sliderModel: SliderModel,
        trailingElement: (@Composable () -> Unit)? = null,
        selectionMode: SelectionMode = SelectionMode.SPACER_LEV_0,
        modifier: Modifier = Modifier,
        onProgressChanged: (Float) -> Unit,
        onDragFinished: () -> Unit = {},
        horizontalPadding: Int = 10,
        showIndicator: Boolean = true,
        lockDrag: Boolean = false,
    ) {
        val trackWidth = 4.dp
        val isDragging = remember { mutableStateOf(false) }
        val isPressed = remember { mutableStateOf(false) }
        val position = remember { mutableStateOf(0f) }
        val canvasSize = remember { mutableStateOf(IntSize(0, 0)) }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(selectionMode)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingElement != null) {
                leadingElement()
            }
            Box(modifier = sliderModel.modifier.weight(1f)) {
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // Taps are not gated by lockDrag, so a tap still moves the position
                            // and reports progress while dragging is locked.
                            detectTapGestures { offset ->
                                position.value = offset.x.coerceIn(0f, canvasSize.value.width.toFloat())
                                isPressed.value = true
                            }
                        }
                        .padding(
                            start = AppTheme.scaled(horizontalPadding.toFloat()),
                            end = AppTheme.scaled(horizontalPadding.toFloat())
                        )
                        .onSizeChanged { canvasSize.value = it }
                        .draggable(
                            state = rememberDraggableState { delta ->
                                if (!lockDrag) {
                                    position.value += delta
                                }
                            },
                            orientation = Orientation.Horizontal,
                            onDragStarted = { offset ->
                                if (!lockDrag) {
                                    position.value = offset.x.coerceIn(0f, canvasSize.value.width.toFloat())
                                    isDragging.value = true
                                }
                            },
                            onDragStopped = {
                                if (!lockDrag) {
                                    isDragging.value = false
                                    onDragFinished()
                                }
                            }
                        )
                ) {
                    // Same fraction rule as showProgressSlider: the position is clamped to 0..1 of
                    // the drawn width, and a zero width gives 0.
                    val fraction = if (size.width > 0f) (position.value / size.width).coerceIn(0f, 1f) else 0f
                    if (isDragging.value || isPressed.value) {
                        onProgressChanged(fraction)
                    }
                    val centerY = size.height / 2
                    drawLine(
                        sliderModel.inactiveTrackColor,
                        Offset(0f, centerY),
                        Offset(size.width, centerY),
                        strokeWidth = trackWidth.toPx()
                    )
                    drawLine(
                        sliderModel.activeTrackColor,
                        Offset(0f, centerY),
                        Offset(size.width * fraction, centerY),
                        strokeWidth = trackWidth.toPx()
                    )
                    // With showIndicator false, only the two track lines are drawn and the track
                    // has no thumb.
                    if (showIndicator) {
                        drawCircle(
                            sliderModel.thumbColor,
                            radius = trackWidth.toPx() * 2,
                            center = Offset(size.width * fraction, centerY)
                        )
                    }
                }
            }
            if (trailingElement != null) {
                trailingElement()
            }
        }
    }

    /**
     * Renders a rectangular box with a solid color and the given shape.
     *
     * @param width Defines the width of the box.
     * @param height Defines the height of the box.
     * @param color Indicates the fill color.
     * @param shape Specifies the rounded corner shape of the box.
     */
    @Composable
    fun showColoredBox(
        width: Int,
        height: Int,
        color: Color,
        shape: RoundedCornerShape,
    ) {
        Box(
            modifier = Modifier
                .width(AppTheme.scaled(width.toFloat()))
                .height(AppTheme.scaled(height.toFloat()))
                .background(color, shape)
        )
    }

    /**
     * Renders a text input of fixed size on a rounded background.
     */
    @Composable
    fun showTextInputBox(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        width: Dp,
        height: Dp,
        focusRequester: FocusRequester?,
        placeholder: @Composable () -> Unit,
        onClick: () -> Unit,
        padding: PaddingValues,
        contentPadding: PaddingValues,
    ) {
        Column(
            modifier = Modifier
                .width(width)
                .height(height)
                .padding(padding)
                .background(AppTheme.colors.inputBackground, RoundedCornerShape(4.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            showTextInput(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
                onClick = onClick,
                placeholder = placeholder,
                contentPadding = contentPadding,
            )
        }
    }

    /**
     * Renders an icon identified by a resource id, with optional click, tint, and size customization.
     */
    @Composable
    fun showIconAttribute(
        iconAttributeModel: IconAttributeModel,
        enabled: Boolean = true,
        clickAction: (() -> Unit)? = null,
    ) {
        val drawableId = iconAttributeModel.resId
        val iconSize = ResIds.iconSize(iconAttributeModel)
        val attributeColors by iconAttributeModel.colorState.collectAsStateWithLifecycle()
        val stateTint = attributeColors.tint
        // Color.Unspecified in the state acts as "no override", so the model's own tintColor is
        // used. If that is also Unspecified, no color filter is applied and the drawable keeps its
        // colors.
        val colorTint = if (stateTint != Color.Unspecified) stateTint else iconAttributeModel.color
        val background = attributeColors.background
        val sizeType = iconAttributeModel.iconSizeType

        val clickProperty =
            if (enabled && clickAction != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = clickAction
                )
            } else Modifier

        // Background and clip share the same radius, so the fill and the clipped content have
        // matching corners.
        val cornerRadius = iconAttributeModel.cornerRadius
        val vSpacing = iconAttributeModel.padding
        Box(
            modifier = clickProperty
                .then(
                    Modifier
                        .background(background, RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius))
                )
                .padding(
                    PaddingValues(
                        horizontal = AppTheme.spacing(vSpacing),
                        vertical = AppTheme.spacing(vSpacing)
                    )
                )
                .then(
                    if (sizeType == IconSize.fillMax) Modifier.fillMaxSize()
                    else Modifier.size(iconSize.width, iconSize.height)
                )
        ) {
            // A drawable id of -1 means the icon comes from the resource id string.
            if (drawableId == -1) {
                Image(
                    painter = painterResource(id = iconAttributeModel.name.toInt()),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = if (colorTint != Color.Unspecified) ColorFilter.tint(colorTint) else null,
                )
            } else {
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = if (colorTint != Color.Unspecified) ColorFilter.tint(colorTint) else null,
                )
            }
        }
    }

    /**
     * Displays a tinted image resource of fixed size.
     */
    @Composable
    fun showImageResource(
        imageRes: String,
        tintColor: Color,
    ) {
        Box(modifier = Modifier) {
            showImageWithSize(
                imageRes,
                Modifier.size(AppTheme.scaled(87f), AppTheme.scaled(10f)),
                tintColor,
            )
        }
    }

    /**
     * Shows [attribute] and hides it with an animation before calling [callback].
     */
    @Composable
    fun showAnimatedToast(
        attribute: IconTextAttribute,
        callback: () -> Unit,
    ) {
        var isVisible by remember { mutableStateOf(true) }
        // Keyed on a constant, so this runs once per entry into composition. The callback runs
        // right after isVisible turns false, while the fade-out is still playing.
        LaunchedEffect(true) {
            delay(2000L)
            isVisible = false
            callback()
        }
        AnimatedContent(
            targetState = isVisible,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Toast Animation"
        ) { visible ->
            if (visible) {
                showAttributeItem(attribute)
            }
        }
    }

    /**
     * Renders a dialog with an attribute, custom content and confirm/cancel labels.
     */
    @Composable
    fun showConfirmDialog(
        title: IconTextAttribute,
        message: @Composable () -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        confirmLabel: TextAttributeModel,
        cancelLabel: TextAttributeModel? = null,
        visible: Boolean,
    ) {
        if (visible) {
            // The dialog exists only while visible is true, so toggling visible adds or removes it
            // from composition.
            Dialog(onDismissRequest = onDismiss) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    showAttributeItem(title)
                    message()
                    Row {
                        if (cancelLabel != null) {
                            // The cancel label calls onDismiss, so tapping it behaves the same as
                            // dismissing the dialog from outside.
                            showTextAttribute(cancelLabel, clickAction = onDismiss)
                        }
                        showTextAttribute(confirmLabel, clickAction = onConfirm)
                    }
                }
            }
        }
    }

    @Composable
    fun showCanvasLine() {
        Canvas(modifier = Modifier.fillMaxWidth()) {
            drawLine(Color.Gray, Offset(0f, 0f), Offset(size.width, 0f))
        }
    }

    /**
     * Displays an image resource filling [modifier]; [onClick] is not used.
     */
    @Composable
    fun showImageButton(
        imageResId: String,
        onClick: () -> Unit = {},
        modifier: Modifier,
    ) {
        Image(
            painter = painterResource(id = imageResId.toInt()),
            contentDescription = "",
            modifier = modifier,
        )
    }

    /**
     * Displays an image from a resource id or a bitmap on a rounded background.
     */
    @Composable
    fun showIconLabel(
        imageResId: String? = null,
        bitmap: ImageBitmap? = null,
        imageSize: Size? = null,
        backgroundColor: Color = Color.Unspecified,
        cornerRadius: Int = 0,
        contentScale: ContentScale = ContentScale.Crop,
    ) {
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(cornerRadius.dp))
                .clip(RoundedCornerShape(cornerRadius.dp))
        ) {
            // A resource id wins over a bitmap. If both are null, only the rounded background is
            // drawn.
            if (imageResId != null) {
                Image(
                    painter = painterResource(id = imageResId.toInt()),
                    contentDescription = "",
                    modifier = if (imageSize != null) Modifier.size(imageSize.width.dp, imageSize.height.dp)
                    else Modifier.fillMaxSize(),
                    contentScale = contentScale,
                )
            } else if (bitmap != null) {
                Image(
                    bitmap = bitmap,
                    contentDescription = "",
                    modifier = if (imageSize != null) Modifier.size(imageSize.width.dp, imageSize.height.dp)
                    else Modifier.fillMaxSize(),
                    contentScale = contentScale,
                )
            }
        }
    }

    /**
     * Displays an image resource tinted with [tintColor].
     */
    @Composable
    fun showImageWithSize(
        imageResId: String,
        modifier: Modifier,
        tintColor: Color,
    ) {
        Image(
            painterResource(imageResId.toInt()),
            contentDescription = "",
            modifier = modifier,
            colorFilter = ColorFilter.tint(tintColor),
        )
    }

    /**
     * Displays a timeline thumbnail clipped to the given size.
     */
    @Composable
    fun showTimelineThumb(
        bitmap: ImageBitmap,
        size: DpSize,
        thumbPosition: ThumbPosition = ThumbPosition.NONE,
    ) {
        Image(
            bitmap = bitmap,
            contentDescription = "timelineThumb",
            modifier = Modifier
                .height(size.height)
                .width(size.width)
                .clipToBounds(),
            alignment = if (thumbPosition == ThumbPosition.LEFT) Alignment.TopEnd else Alignment.TopStart,
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * Renders a horizontally scrollable list of feature items.
     */
    @Composable
    fun showFeatureList(
        leadingList: ArrayList<IconTextAttribute>,
        list: ArrayList<IconTextAttribute> = ArrayList(),
        isSelected: Boolean = false,
        arrangement: Arrangement.Horizontal = Arrangement.Start,
        iconSize: IconSize = IconSize.md,
        onClickFeature: (IconTextAttribute) -> Unit,
    ) {
        val builder = AttributeBuilder()
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(leadingList) { feature ->
                showAttributeItem(feature) { onClickFeature(feature) }
            }
            // The check icon follows every item of list when isSelected is true. Items in
            // leadingList never get one.
            items(list) { feature ->
                showAttributeItem(feature) { onClickFeature(feature) }
                if (isSelected) {
                    showIconAttribute(builder.icon(ResIds.checkIcon, Color.Unspecified, iconSize))
                }
            }
        }
    }

    /**
     * Renders a menu button that reveals a dropdown list of selectable menu items.
     */
    @Composable
    fun showDraftMenu(
        options: ArrayList<String>,
        onClickToDraftMenuItem: (String) -> Unit,
    ) {
        var expanded by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .size(AppTheme.scaled(64f), AppTheme.scaled(48f))
                .clickable { expanded = true },
            contentAlignment = Alignment.Center
        ) {
            // Uses the menu icon at the large size.
            showIconAttribute(IconAttributeModel(name = ResIds.menuIcon, iconSizeType = IconSize.lg))
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(AppTheme.colors.menuBackground, RectangleShape)
            ) {
                options.forEach { option ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onClickToDraftMenuItem(option)
                    }) {
                        Text(text = option)
                    }
                }
            }
        }
    }

    /**
     * Renders an icon and a text label in a centered row.
     */
    @Composable
    fun showAttributeItem(
        attribute: IconTextAttribute,
        actionClick: (() -> Unit)? = null,
    ) {
        val clickProperty =
            if (actionClick != null) {
                attribute.background.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = actionClick
                )
            } else attribute.background

        Row(
            modifier = clickProperty.then(attribute.spacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            showIconAttribute(attribute.iconAttributeModel)
            Spacer(modifier = Modifier.width(AppTheme.spacing(SelectionMode.SPACER_LEV_2)))
            showTextAttribute(attribute.textAttributeModel)
        }
    }

    /**
     * Renders an optional header and a horizontal list of color swatches.
     *
     * @param selectedColor Currently selected color to be highlighted.
     * @param list List of available colors.
     * @param clickAction Triggered when the user picks a color.
     */
    @Composable
    fun showColorPicker(
        headerItem: TextAttributeModel? = null,
        list: ArrayList<ColorModel>,
        selectedColor: ColorModel?,
        clickAction: (ColorModel) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(spacingPadding(SelectionMode.SPACER_LEV_0, SelectionMode.SPACER_LEV_2)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (headerItem != null) {
                showTextAttribute(headerItem)
                Spacer(modifier = Modifier.width(AppTheme.spacing(SelectionMode.SPACER_LEV_2)))
            }
            LazyRow(
                contentPadding = PaddingValues(end = AppTheme.scaled(16f)),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(SelectionMode.SPACER_LEV_1))
            ) {
                items(list) { color ->
                    showColorSwatch(color, color == selectedColor) { clickAction(color) }
                }
            }
        }
    }

    /**
     * Renders an optional header and a horizontal list of gradient swatches.
     *
     * @param list List of available gradients.
     * @param selectedGradient Currently selected gradient to be highlighted.
     * @param clickAction Triggered when the user selects a gradient.
     */
    @Composable
    fun showGradientPicker(
        headerItem: TextAttributeModel? = null,
        list: ArrayList<GradientModel>,
        selectedGradient: GradientModel?,
        clickAction: (GradientModel) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(spacingPadding(SelectionMode.SPACER_LEV_0, SelectionMode.SPACER_LEV_2)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (headerItem != null) {
                showTextAttribute(headerItem)
                Spacer(modifier = Modifier.width(AppTheme.spacing(SelectionMode.SPACER_LEV_2)))
            }
            LazyRow(
                contentPadding = PaddingValues(end = AppTheme.scaled(16f)),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(SelectionMode.SPACER_LEV_1))
            ) {
                items(list) { gradient ->
                    showGradientSwatch(gradient, gradient == selectedGradient) { clickAction(gradient) }
                }
            }
        }
    }

    // The builders the compiled-form screens call (AnnotationLoader names this class UiComponents,
    // and UiFactory where it builds): models for the members above.

    /** An icon with a label beside it (menu entries). */
    fun buildIconText(icon: String, label: String): IconTextAttribute = IconTextAttribute(
        IconAttributeModel(name = icon, iconSizeType = IconSize.lg, color = AppTheme.colors.textPrimary),
        TextAttributeModel(label, TextStyles.body, AppTheme.colors.textPrimary)
    )

    /** A dialog's title: its icon above, the title below. */
    fun buildLeadingIcon(icon: String, title: String): IconTextAttribute = createIconText(icon, title)

    /** A button label: text in contentColor on containerColor, outlined in borderColor (a Color or a packed one). */
    fun buildTaggedButton(label: String, contentColor: Color, containerColor: Color, borderColor: Any): TextAttributeModel =
        createButtonText(label, contentColor, containerColor, borderColor)

    /** A dialog's title under the name the rename dialog uses. */
    fun dialogHeader(icon: String, title: String): IconTextAttribute = createIconText(icon, title)

    /** A dialog button: text in contentColor on containerColor, outlined in borderColor. */
    fun buttonStyle(label: String, containerColor: Color, contentColor: Color, borderColor: Any): TextAttributeModel =
        createButtonText(label, contentColor, containerColor, borderColor)

    /** A text in a style and colour, and an icon of a size step in a colour, as the outputs list's toolbar builds them. */
    fun textAttribute(text: String, style: TextStyle, color: Color): TextAttributeModel = TextAttributeModel(text, style, color)

    fun iconAttribute(name: String, color: Color, size: IconSize): IconAttributeModel = buildIconWithDefaults(name, color, size)

    /** An icon of a size step in a colour (icon.IconFactory). */
    fun buildIconWithDefaults(name: String, color: Color, size: IconSize): IconAttributeModel = IconAttributeModel(name, size, color)

    /** An icon at the large size in the text colour (the panels' action icon). */
    fun icon(name: String): IconAttributeModel =
        IconAttributeModel(name = name, iconSizeType = IconSize.lg, color = AppTheme.colors.textPrimary)

    /** An icon of a custom size, tinted (a packed colour; Color.Unspecified keeps the drawable's own). */
    fun tintedIcon(name: String, tint: Long, width: Int, height: Int): IconAttributeModel =
        IconAttributeModel(name = name, color = models.colorOf(tint), customWidth = width, customHeight = height)

    /** A plain label; highlighted in the accent colour. */
    fun textLabel(text: String, highlighted: Boolean): TextAttributeModel =
        TextAttributeModel(text, TextStyles.body, if (highlighted) AppTheme.colors.accent else AppTheme.colors.textPrimary)

    /** The export dialog's output chip: its label, dimmed when [enabled] is false. */
    fun chipLabel(label: String, enabled: Boolean): TextAttributeModel =
        TextAttributeModel(label, TextStyles.caption, if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.disabled)

    /** The arrow beside the export dialog's output chip. */
    fun chipArrow(enabled: Boolean): IconAttributeModel = IconAttributeModel(
        name = com.draranor.video_editor.R.drawable.ic_arrow_down_white.toString(), iconSizeType = IconSize.sm,
        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.disabled
    )

    /** The export dialog's Export button. */
    fun exportButtonLabel(enabled: Boolean): TextAttributeModel = TextAttributeModel(
        "Export", TextStyles.body, AppTheme.colors.onPrimary,
        Modifier.background(if (enabled) AppTheme.colors.primary else AppTheme.colors.disabled, RoundedCornerShape(AppTheme.scaled(6f))),
        PaddingValues(horizontal = AppTheme.scaled(12f), vertical = AppTheme.scaled(6f))
    )

    /** showTextAttribute, showIconAttribute and showDivider under the names the export dialog calls them by. */
    @Composable
    fun TextView(model: TextAttributeModel, onClick: (() -> Unit)? = null) = showTextAttribute(model, true, onClick)

    @Composable
    fun IconView(model: IconAttributeModel, onClick: (() -> Unit)? = null) = showIconAttribute(model, true, onClick)

    // The kit's views under the names ContentPanel calls them by: icon, text button, icon-and-text row, loading indicator.
    @Composable
    fun iconView(model: IconAttributeModel) = IconView(model)

    @Composable
    fun textButton(model: TextAttributeModel, onClick: () -> Unit) = text(model, onClick)

    @Composable
    fun iconTextRow(icon: IconAttributeModel, text: TextAttributeModel, row: RowAttributeModel) = showIconTextRow(icon, text, row)

    @Composable
    fun loadingView() = showLoadingIndicator()

    /** An asset's icon model, and the asset drawn at a size (ContentPanel's title, subtitle and message boxes). */
    fun asset(name: String): IconAttributeModel = icon(name)

    @Composable
    fun assetView(name: String, size: IconSize) = IconView(icon(name).copy(iconSizeType = size))

    @Composable
    fun Divider() = showDivider()

    /** The padded column a panel's content sits in. */
    fun contentModifier(): Modifier = Companion.contentModifier(0f, 0f, 3)

    // Compiled-form members: the merged classes call them with the f0.r_2 adapter and their changed
    // (and default) flags; each composes the source-form member above.

    /** showConfirmDialog with the cancel label first, as the compiled callers pass them. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showDialog(
        header: IconTextAttribute,
        content: Any?,
        onDismiss: () -> Any?,
        onConfirm: () -> Any?,
        cancelLabel: TextAttributeModel,
        confirmLabel: TextAttributeModel,
        visible: Boolean?,
        composer: f0.r_2,
        changed: Int,
        default: Int
    ) = composer.compose(0) {
        showConfirmDialog(
            title = header,
            message = { (content as? (androidx.compose.runtime.Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
            onDismiss = { onDismiss() },
            onConfirm = { onConfirm() },
            confirmLabel = confirmLabel,
            cancelLabel = cancelLabel,
            visible = visible == true
        )
    }

    /** A bitmap filling its box; an empty box until there is one. */
    @Suppress("UNUSED_PARAMETER")
    fun showImage(
        modifier: Modifier?,
        bitmap: ImageBitmap?,
        description: String?,
        tint: Long,
        scale: Int,
        filter: Any?,
        composer: f0.r_2,
        changed: Int,
        default: Int
    ) = composer.compose(0) {
        if (bitmap != null) {
            Image(bitmap, description ?: "", modifier ?: Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Box(modifier ?: Modifier.fillMaxSize())
        }
    }

    /** showTextAttribute; a click action, when given, makes the text clickable. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showText(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showTextAttribute(model, clickAction = (onClick as (() -> Any?)?)?.let { { it() } }) }

    /** showText under the name the compiled panels use. */
    fun textLabel(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showText under the name the time-label buttons (ComposeContentLambda 15) use. */
    fun labelButton(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showText under the name the preview panel uses. */
    fun draw(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showText under the name the processing-progress screen (EditorContext, as RenderTitle) uses. */
    fun showTextPair(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showDialog under the name the outputs list's delete confirmation (BackgroundPanel) uses. */
    fun confirmDialog(
        header: IconTextAttribute, content: Any?, onDismiss: () -> Any?, onConfirm: () -> Any?, cancelLabel: TextAttributeModel,
        confirmLabel: TextAttributeModel, visible: Boolean?, composer: f0.r_2, changed: Int, default: Int
    ) = showDialog(header, content, onDismiss, onConfirm, cancelLabel, confirmLabel, visible, composer, changed, default)

    /** The outputs list's delete result (BackgroundPanel): its card in a dialog; a tap or a tap outside dismisses it. */
    @Suppress("UNUSED_PARAMETER")
    fun messageDialog(content: IconTextAttribute, onDismiss: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(0) {
        Dialog(onDismissRequest = { onDismiss() }) { showAttributeCard(content, click = { onDismiss() }) }
    }

    /** showAttributeCard in compiled form, as a lazy list's label cards (LazyItemRenderer) call it. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showAttributeCard(frame: IconTextAttribute, activated: Boolean, parallax: Boolean, extra: Any?, click: (() -> Unit)?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(changed) { showAttributeCard(frame, activated, parallax, extra as (@Composable (@Composable () -> Unit) -> Unit)?, click) }

    /** showAttributeCard, showText, textLabel and showRatioItem under the names a lazy row's item buttons (ContentLambdaDispatcher) use. */
    fun IconTextButton(frame: IconTextAttribute, activated: Boolean, parallax: Boolean, extra: Any?, click: (() -> Unit)?, composer: f0.r_2, changed: Int, default: Int) =
        showAttributeCard(frame, activated, parallax, extra, click, composer, changed, default)

    fun TextButton(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    fun selectableText(text: String, selected: Boolean): TextAttributeModel = textLabel(text, selected)

    fun RatioButton(item: RatioItemAttribute, onClick: () -> Unit, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { showRatioItem(item, onClick) }

    /** showAttributeCard under the name the export screen's status card (BackgroundPanel) uses. */
    @Composable
    fun infoCard(card: IconTextAttribute, onClick: () -> Unit) = showAttributeCard(card, click = onClick)

    /** The sort menu's header (BackgroundPanel.showSortBar): a text in a style, aligned. */
    @Composable
    fun header(text: String, style: TextStyle, textAlign: TextAlign, modifier: Modifier) =
        Text(text, modifier, style = style, textAlign = textAlign)

    /** The line heading a panel (AnnotationLoader.renderHeader calls it with no content of its own): the divider. */
    fun header(changed: Int, composer: f0.r_2) = composer.compose(0) { showDivider() }

    /**
     * A text field in [style] (the text panel's footer, AnnotationLoader.renderFooter): it starts at
     * [value] (null: empty), shows [placeholder] while empty, is padded by [spacing], and hands each
     * change to [onValueChange].
     */
    fun styledField(
        value: String?, style: TextStyle, placeholder: n0.b_2, spacing: SelectionMode, modifier: Modifier,
        onValueChange: (Any?) -> Any?, composer: f0.r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        val text = remember { mutableStateOf(value ?: "") }
        BasicTextField(
            value = text.value,
            onValueChange = { text.value = it; onValueChange(it) },
            modifier = modifier.padding(AppTheme.spacing(spacing)),
            textStyle = style,
            decorationBox = { field ->
                Box {
                    if (text.value.isEmpty()) placeholder.invoke(f0.r_2.of(currentComposer), 0)
                    field()
                }
            }
        )
    }

    /** A thumbnail of a fixed size with rounded corners (BackgroundPanel.showThumbnail); an empty box until there is one. */
    @Composable
    fun Image(bitmap: Any?, size: Size, cornerRadius: Int) = showImage(
        Modifier.size(size.width.dp, size.height.dp).clip(RoundedCornerShape(cornerRadius.dp)),
        bitmap as ImageBitmap?, null, 0L, 0, null, f0.r_2.of(currentComposer), 0, 0
    )

    /** The compiled showImage as the export preview (BackgroundPanel.drawPreview) calls it. */
    @Composable
    fun showImage(bitmap: Any?) = showImage(null, bitmap as ImageBitmap?, null, 0L, 0, null, f0.r_2.of(currentComposer), 0, 0)

    /** showIconAttribute under the name the outputs list and the export screen (BackgroundPanel) use. */
    @Composable
    fun iconButton(icon: IconAttributeModel, enabled: Boolean = true, onClick: (() -> Unit)? = null) =
        showIconAttribute(icon, enabled, onClick)

    /** showText under the name BackgroundPanel's axis rows use. */
    fun render(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showText under the name the change log (BackgroundPanel) uses. */
    fun label(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** An icon by its name in a tint, in the box [modifier] sizes, as the sort menu's rows (BackgroundPanel.optionLabel) draw their icon. */
    fun label(icon: String, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { Box(modifier) { showIconAttribute(IconAttributeModel(icon, tint)) } }

    /** The same icon under the names the picker's pieces (EditorContext) call it by: buildIcon in compiled form, AssetImage in source form. */
    fun buildIcon(icon: String, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
        label(icon, modifier, tint, composer, changed, default)

    /** The same, as the picker thumbnail (EditorContext.renderMediaThumbnail) passes its tint: a Color or its packed value. */
    fun render(icon: String, modifier: Modifier, tint: Any, composer: f0.r_2, changed: Int, default: Int) =
        label(icon, modifier, tint as? Color ?: Color((tint as Long).toULong()), composer, changed, default)

    @Composable
    fun AssetImage(icon: String, modifier: Modifier, tint: Color = Color.White) = Box(modifier) { showIconAttribute(IconAttributeModel(icon, tint)) }

    /** showTextAttribute under the name the export screen and the update prompt (BackgroundPanel) use. */
    @Composable
    fun text(model: TextAttributeModel, onClick: (() -> Unit)? = null) = showTextAttribute(model, true, onClick)

    /** Two labels in a row (showTextPair). */
    @Suppress("UNUSED_PARAMETER")
    fun showInfoRow(first: TextAttributeModel, second: TextAttributeModel, composer: f0.r_2, changed: Int) =
        composer.compose(0) { showTextPair(first, second) }

    /** showIconAttribute, clickable when an action is given. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun iconButton(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showIconAttribute(icon, clickAction = onClick?.let { { it() } }) }

    /** iconButton under the names the editor's merged composables (app.core2.EditorContext) use. */
    fun drawIcon(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: f0.r_2, changed: Int, default: Int) =
        iconButton(icon, selected, onClick, composer, changed, default)

    @Composable
    fun showIcon(icon: IconAttributeModel) = showIconAttribute(icon)

    // The kit under the names the sound picker calls (SoundSelectionSheet): an icon with its click, a
    // text model, the loading ring, the search field (showTextInput), and a header (its close icon, then
    // its title).
    @Composable
    fun showIcon(icon: IconAttributeModel, onClick: () -> Unit) = showIconAttribute(icon, clickAction = onClick)

    @Composable
    fun showText(model: TextAttributeModel) = showTextAttribute(model)

    @Composable
    fun showLoader() = showLoadingIndicator()

    @Composable
    fun showTextField(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, onClick: () -> Unit,
        singleLine: Boolean, placeholder: @Composable () -> Unit, textStyle: TextStyle, contentPadding: PaddingValues,
    ) = showTextInput(value, onValueChange, modifier, onClick, singleLine, placeholder, textStyle = textStyle, contentPadding = contentPadding)

    @Composable
    fun showHeader(header: header.HeaderModel, onClick: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            showIconAttribute(header.icon, clickAction = onClick)
            showTextAttribute(header.title)
        }
    }

    /** A text in [style] and [color] (the picker's search placeholder); the other arguments are the compiled call's defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun buildTitle(text: String, style: TextStyle, color: Color, maxLines: Int, overflow: Int, modifier: Modifier?, size: Long, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showStyledText(text, style, color = color) }

    /** buildTitle under the name the sort option rows (BackgroundPanel) call; a defaulted colour is the style's. */
    fun caption(text: String, style: TextStyle, color: Long, maxLines: Int, overflow: Int, modifier: Modifier?, size: Long, composer: f0.r_2, changed: Int, default: Int) =
        buildTitle(text, style, if (default and 4 != 0) Color.Unspecified else Color(color.toULong()), maxLines, overflow, modifier, size, composer, changed, default)

    /** A caption (the text style toolbar's slider names, AxisLabelLambda) in the row model's modifier; the other arguments are the compiled call's defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun LabelText(text: String, row: RowAttributeModel?, modifier: Modifier?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showStyledText(text, TextStyles.body, (modifier ?: Modifier).then(row?.modifier ?: Modifier), AppTheme.colors.text) }

    /** LabelText under the name MultiLambda kind 3 (the same opacity caption) calls. */
    fun control(text: String, row: RowAttributeModel?, modifier: Modifier?, composer: f0.r_2, changed: Int, default: Int) = LabelText(text, row, modifier, composer, changed, default)

    /** A value beside its slider (ValueTextLambda), as LabelText. */
    fun ValueText(text: String, row: RowAttributeModel?, composer: f0.r_2, changed: Int) = LabelText(text, row, null, composer, changed, 0)

    /** A text model (a button item's subtitle). */
    fun text(text: String, style: TextStyle, color: Color): TextAttributeModel = TextAttributeModel(text, style, color)

    /**
     * showConfirmDialog with content given as a composable lambda of the compiled form (the rename
     * dialog's title field): confirm and dismiss labels in that order.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun InputDialog(
        header: IconTextAttribute,
        content: Any,
        onDismiss: () -> Any?,
        onConfirm: () -> Any?,
        confirmLabel: TextAttributeModel,
        dismissLabel: TextAttributeModel,
        visible: Boolean
    ) {
        showConfirmDialog(
            title = header,
            message = { (content as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(currentComposer, 0) },
            onDismiss = { onDismiss() },
            onConfirm = { onConfirm() },
            confirmLabel = confirmLabel,
            cancelLabel = dismissLabel,
            visible = visible
        )
    }

    /** A screen's title row text (the projects screen's "Projects"). */
    @Composable
    fun Title(title: TextAttributeModel) {
        showTextAttribute(title)
    }

    // The kit's members under the names AnnotationLoader's panels call (as UiKit, Controls and
    // EditorComponents): each draws through the members above.

    /** A tile's box: fills the cell, rounded. */
    fun itemModifier(): Modifier = Companion.itemModifier()

    /** The selected tile's outline, width dp wide in the accent colour; none when not selected. */
    fun selectionBorder(width: Int, selected: Boolean): Modifier = Companion.selectionBorder(width, selected)

    /** A text model of the given size step, padded by a spacing step. */
    @Suppress("UNUSED_PARAMETER")
    fun textSpec(text: String, color: Color, size: IconSize, spacing: SelectionMode, options: Any?): TextAttributeModel =
        TextAttributeModel(
            text,
            if (size == IconSize.lg) TextStyles.bodyMedium else TextStyles.body,
            color,
            paddingValues = PaddingValues(AppTheme.spacing(spacing))
        )

    /** The close icon (the large menu icon is the placeholder drawable it shows). */
    fun closeIcon(): IconAttributeModel =
        IconAttributeModel(name = ResIds.menuIcon, iconSizeType = IconSize.md, color = AppTheme.colors.textPrimary)

    /** A header's box of the given height, padded (sizes from the 360 dp reference). */
    fun headerModifier(height: Float, padding: Float): Modifier =
        Modifier.fillMaxWidth().height(AppTheme.scaled(height)).padding(AppTheme.scaled(padding))

    /** A panel section's box. */
    @Composable
    fun Container(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth()) { content() }
    }

    /** A panel section drawn over the one beneath it, on the dialog background. */
    @Composable
    fun OverlayContainer(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.dialogBackground)) { content() }
    }

    /** An empty panel's placeholder: the loading ring. */
    @Composable
    fun Placeholder() {
        showLoadingIndicator()
    }

    @Composable
    fun IconButton(icon: IconAttributeModel, onClick: () -> Any?) {
        showIconAttribute(icon, clickAction = { onClick() })
    }

    /** An icon over its label that reports its click (the export screen's share row). */
    @Composable
    fun IconButton(button: IconTextAttribute, onClick: () -> Unit) {
        showAttributeCard(button, click = onClick)
    }

    @Composable
    fun TextButton(spec: TextAttributeModel, onClick: () -> Any?) {
        showTextAttribute(spec, clickAction = { onClick() })
    }

    /** A row of labels, each reporting its click (scrolling when scrollable). */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun ChipRow(items: List<*>, scrollable: Boolean, arrangement: Arrangement.Horizontal, textSize: IconSize, onItemClick: (Any?) -> Any?) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = arrangement) {
            items.forEach { item ->
                showTextAttribute(textLabel(item.toString(), false), clickAction = { onItemClick(item) })
            }
        }
    }

    @Composable
    fun PrimaryText(text: String) {
        showTextAttribute(TextAttributeModel(text, TextStyles.bodyMedium, AppTheme.colors.textPrimary))
    }

    @Composable
    fun SecondaryText(text: String) {
        showTextAttribute(TextAttributeModel(text, TextStyles.caption, AppTheme.colors.textSecondary))
    }

    // The same members under the names WatermarkPanel's panels call this kit by (UiComponents,
    // PanelStyle, ImageRenderer, ComponentRenderer, WidgetKit, ...): each hands on to a member above.

    /** textLabel under the name the font-size and preset rows use. */
    fun titleField(text: String, highlighted: Boolean): TextAttributeModel = textLabel(text, highlighted)

    /** textLabel and showTextAttribute under the names the filter sheet's group chips use (FilterItemContent). */
    fun groupChip(name: String, selected: Boolean): TextAttributeModel = textLabel(name, selected)

    @Composable
    fun Chip(model: TextAttributeModel, disabled: Boolean, onClick: () -> Unit) = showTextAttribute(model, !disabled, onClick)

    /** showText under the names the panels use. */
    fun text(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    fun StyledText(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    fun Label(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** The same, as the sound row's drag hint (EditorContext.renderDragHint) draws its text. */
    fun renderText(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** iconButton under the name the icon options use. */
    fun IconText(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: f0.r_2, changed: Int, default: Int) =
        iconButton(icon, selected, onClick, composer, changed, default)

    // The storage permission screens' (app/permission/ui) builders in compiled form: a text in a style
    // (its colour and maxLines unless defaulted), an asset icon, and an outlined button around its content.

    fun buildTextLabel(
        text: String, style: TextStyle, color: Long, textAlign: Int, maxLines: Int, modifier: Modifier?, fontSize: Long,
        composer: f0.r_2, changed: Int, default: Int
    ) = Y.C1_2.b(
        text, modifier, color, 0L, null, 0L, null, 0L, 0, true, maxLines, 1, style, composer, 0, 0,
        (if (default and 4 != 0) 4 else 0) or (if (default and 16 != 0) 1024 else 0)
    )

    fun buildTextLabel(
        text: String, style: TextStyle, color: Color, textAlign: Int, maxLines: Int, modifier: Modifier?, fontSize: Long,
        composer: f0.r_2, changed: Int, default: Int
    ) = buildTextLabel(text, style, color.value.toLong(), textAlign, maxLines, modifier, fontSize, composer, changed, default)

    fun buildIconOnly(fileName: String, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
        tintedImage(fileName, modifier, tint, composer, changed, default)

    fun buildButton(
        modifier: Modifier, border: BorderStroke, colors: androidx.compose.material3.ButtonColors?, shape: androidx.compose.ui.graphics.Shape?,
        onClick: () -> Unit, content: n0.b_2, composer: f0.r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        androidx.compose.material3.OutlinedButton(
            onClick = onClick, modifier = modifier, border = border,
            colors = colors ?: androidx.compose.material3.ButtonDefaults.outlinedButtonColors(),
            shape = shape ?: androidx.compose.material3.ButtonDefaults.outlinedShape
        ) { content.invoke(currentComposer, 0) }
    }

    /** showTextAttribute under the names the source-form panels use. */
    @Composable
    fun Label(spec: TextAttributeModel) {
        showTextAttribute(spec)
    }

    @Composable
    fun text(spec: TextAttributeModel) {
        showTextAttribute(spec)
    }

    /** The loading ring (showLoadingIndicator) in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun LoadingIndicator(changed: Int, composer: f0.r_2) = composer.compose(0) { showLoadingIndicator() }

    fun progressView(changed: Int, composer: f0.r_2) = LoadingIndicator(changed, composer)

    /** icon(name) under the names the toolbars use; highlighted in the accent colour. */
    fun iconOf(name: String): IconAttributeModel = icon(name)

    fun toggleIconOf(name: String, highlighted: Boolean): IconAttributeModel =
        if (highlighted) icon(name).copy(color = AppTheme.colors.accent) else icon(name)

    /** A timeline thumbnail of the packed size in dp (width high, height low), as the timeline panel draws a picked-up clip. */
    @Suppress("UNUSED_PARAMETER")
    fun image(bitmap: ImageBitmap, size: Long, modifier: Modifier?, composer: f0.r_2, changed: Int, defaults: Int) = composer.compose(0) {
        showTimelineThumb(bitmap, DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp))
    }

    /** The timeline's mute switch: showToggleButton's look, a tap telling [onToggle] the other state. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun toggle(active: Boolean, onToggle: Function1<*, *>, composer: f0.r_2, changed: Int) = composer.compose(0) {
        Box(Modifier.clickable { (onToggle as (Any?) -> Any?)(!active) }) { showToggleButton(active) {} }
    }
    /** toggle under the name app.media.ValueCallback's last kind (its restart) calls it by. */
    fun showLabelledIcon(active: Boolean, onToggle: Function1<*, *>, composer: f0.r_2, changed: Int) = toggle(active, onToggle, composer, changed)

    /** An action icon, dimmed when not [enabled] (the blur and colour panels' cancel and done). */
    fun iconFor(name: String, enabled: Boolean): IconAttributeModel =
        if (enabled) icon(name) else icon(name).copy(color = AppTheme.colors.disabled)

    /** The blur panel's slider (ColorPickerPanel.sliderControl): showProgressSlider over the model, telling each value; it draws its own thumb. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun slider(thumb: Any?, model: SliderModel, modifier: Any?, a: Any?, b: Any?, onChange: Function1<*, *>, c: Any?, d: Int, e: Boolean, f: Boolean,
        composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(0) { showProgressSlider(model, onProgressChanged = { (onChange as (Float) -> Any?)(it) }) }

    /** itemModifier / selectionBorder / contentModifier under the names the tiles and panels use. */
    fun baseModifier(): Modifier = itemModifier()

    fun itemSize(): Modifier = itemModifier()

    fun selectionModifier(width: Int, selected: Boolean): Modifier = selectionBorder(width, selected)

    fun containerModifier(): Modifier = contentModifier()

    /** contentModifier under the name the panel's content column (BackgroundPanel.renderContent) takes it by. */
    fun screenModifier(): Modifier = contentModifier()

    /** A clickable text button (showText) under the name the font-size and preset rows use. */
    fun showSliderRow(button: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(button, selected, onClick, composer, changed, default)

    /** A clickable text button (showText) under the name the watermark's permission prompt uses. */
    fun actionButton(button: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(button, selected, onClick, composer, changed, default)

    /** A clickable text button in source form (the update prompt's dismiss and update buttons). */
    @Composable
    fun actionButton(button: TextAttributeModel, onClick: () -> Any?) {
        showTextAttribute(button, clickAction = { onClick() })
    }

    /** An icon over its label that reports its click (the outputs list's share and delete), in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun menuButton(item: IconTextAttribute, onClick: () -> Any?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showAttributeCard(item, click = { onClick() }) }

    /** showConfirmDialog with compiled-form content and no title, the dismiss label first. */
    @Suppress("UNUSED_PARAMETER")
    fun showDialog(
        cancelLabel: TextAttributeModel,
        onDismiss: () -> Any?,
        content: n0.b_2,
        confirmLabel: TextAttributeModel,
        onConfirm: () -> Any?,
        composer: f0.r_2,
        changed: Int
    ) = composer.compose(0) {
        showConfirmDialog(
            title = createIconText("", ""),
            message = { content.invoke(currentComposer, 0) },
            onDismiss = { onDismiss() },
            onConfirm = { onConfirm() },
            confirmLabel = confirmLabel,
            cancelLabel = cancelLabel,
            visible = true
        )
    }

    /** showIconAttribute under the name the watermark preview and effect tiles use. */
    @Composable
    fun Image(spec: IconAttributeModel, onClick: (() -> Unit)? = null) {
        showIconAttribute(spec, true, onClick)
    }

    /** The kit itself, as the permission screen and info rows (BackgroundPanel) reach its model builders. */
    val builder: ComposeComponents get() = this

    /** An untinted image of a custom size (the permission illustration). */
    fun image(name: String, height: Int, width: Int): IconAttributeModel =
        IconAttributeModel(name = name, customWidth = width, customHeight = height)

    /** icon, tinted in [color]. */
    fun icon(name: String, color: Color): IconAttributeModel = icon(name).copy(color = color)

    /** An icon of a size step in a colour (iconAttribute), as the outputs list's delete result builds it. */
    fun icon(name: String, color: Color, size: IconSize): IconAttributeModel = iconAttribute(name, color, size)

    /** iconAttribute and the compiled icon button and divider, as the background panel's header row (BackgroundRowContent) builds and draws them with the runtime's Composer. */
    fun createIcon(name: String, color: Color, size: IconSize): IconAttributeModel = iconAttribute(name, color, size)

    fun IconItem(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        iconButton(icon, selected, onClick, f0.r_2.of(composer), changed, default)

    /**
     * A background option's tile (BackgroundItemBuilder): its icon over its label, in the accent when selected and in the
     * disabled colour when it cannot be picked (blur on a colour background), else in the text colour.
     */
    fun createOption(option: options.OptionModel, enabled: Boolean): IconTextAttribute {
        val color = if (!enabled) AppTheme.colors.disabled else if (option.selected) AppTheme.colors.accent else AppTheme.colors.textPrimary
        return IconTextAttribute(iconAttribute(option.icon, color, IconSize.lg), text(option.label, TextStyles.label, color))
    }

    /** showAttributeCard with the runtime's Composer, as the background panel's option tiles (BackgroundItemBuilder) draw them; default's bit 2 leaves activated at its default (true). */
    fun OptionItem(item: IconTextAttribute, activated: Boolean, parallax: Boolean, extra: Any?, onClick: (() -> Any?)?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        showAttributeCard(item, activated || default and 2 != 0, parallax, extra, onClick?.let { click -> { click(); Unit } }, f0.r_2.of(composer), changed, default)

    @Suppress("UNUSED_PARAMETER")
    fun Divider(changed: Int, composer: androidx.compose.runtime.Composer) = f0.r_2.of(composer).compose(0) { showDivider() }

    /** showText with the runtime's Composer, as the outputs list's delete prompt (OutputFileSections kind 8) draws its text. */
    fun renderText(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        showText(model, selected, onClick, f0.r_2.of(composer), changed, default)

    /** The kit itself, as the outputs list's dialogs (BackgroundPanel, its StyleFactory) reach its builders. */
    val components: ComposeComponents get() = this

    /** The kit and its icon builder and loader as the editor's player controls name them (EditorTimelineView, app.icons.IconBuilder). */
    val iconBuilder: ComposeComponents get() = this

    fun build(name: String, color: Color, size: IconSize): IconAttributeModel = buildIconWithDefaults(name, color, size)

    @Composable
    fun Loader() = showLoadingIndicator()

    /** text under the name the info rows (BackgroundPanel) build their labels by. */
    fun styled(text: String, style: TextStyle, color: Color): TextAttributeModel = text(text, style, color)

    /** styled under the name the export result's file name (BackgroundPanel.saveFile) builds its text by. */
    fun styledText(text: String, style: TextStyle, color: Color): TextAttributeModel = styled(text, style, color)

    /** showTextAttribute under the name the permission and outputs screens (BackgroundPanel) call. */
    @Composable
    fun Text(model: TextAttributeModel, onClick: (() -> Unit)? = null) = showTextAttribute(model, true, onClick)

    /** The panels' back button (showCloseButton) in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun backButton(onClick: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(0) { showCloseButton { onClick() } }

    /** showDivider in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun showDivider(changed: Int, composer: f0.r_2) = composer.compose(0) { showDivider() }

    /** The loading ring while [loading] holds (source and compiled form). */
    @Composable
    fun Loading(loading: Boolean) {
        if (loading) showLoadingIndicator()
    }

    @Suppress("UNUSED_PARAMETER")
    fun loadingIndicator(changed: Int, composer: f0.r_2, loading: Boolean?) = composer.compose(0) { Loading(loading == true) }

    /** A download's progress (0..1) as a ring, in the loading ring's colours. */
    @Composable
    fun Progress(progress: Float, modifier: Modifier) {
        CircularProgressIndicator(progress = progress, modifier = modifier.size(25.dp), color = AppTheme.colors.primary, strokeWidth = 3.dp)
    }

    /** Progress in compiled form, as the media item row draws its download's progress. */
    @Suppress("UNUSED_PARAMETER")
    fun progressBar(progress: Float, modifier: Modifier, composer: f0.r_2, changed: Int) = composer.compose(0) { Progress(progress, modifier) }

    /** IconButton under the name the banner row uses. */
    @Composable
    fun showIconButton(icon: IconAttributeModel, onClick: () -> Any?) = IconButton(icon, onClick)

    /** showPanel under the name the settings and permission variants use. */
    fun showIconButton(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) = showPanel(changed, content, composer, flags)

    /** iconButton under the names the curve header and the sticker panel's close button use. */
    fun icon(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: f0.r_2, changed: Int, default: Int) =
        iconButton(icon, selected, onClick, composer, changed, default)

    fun IconButton(icon: IconAttributeModel, selected: Boolean, onClick: (() -> Any?)?, composer: f0.r_2, changed: Int, default: Int) =
        iconButton(icon, selected, onClick, composer, changed, default)

    /** showIconAttribute under the name the record button and the overlay header use; clickable with an action. */
    @Composable
    fun icon(spec: IconAttributeModel, onClick: (() -> Any?)? = null) {
        showIconAttribute(spec, clickAction = onClick?.let { { it() } })
    }

    /** The palette in force, as the details section reads it from this kit. */
    val palette: app.model2.ColorName
        get() = AppTheme.colors

    /** A label in a text style and a packed colour (left to the style when the mask defaults it), compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun text(text: String?, style: TextStyle, color: Long, maxLines: Int, overflow: Int, modifier: Modifier?, fontSize: Long,
             composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) {
            showTextAttribute(TextAttributeModel(text ?: "", style, if (default and 4 != 0) Color.Unspecified else models.colorOf(color)))
        }

    /** text with its colour as a Color, as the media picker's permission screen (MediaPickerComponent, images.PickerViews) passes it. */
    fun text(text: String?, style: TextStyle, color: Color, maxLines: Int, overflow: Int, modifier: Modifier?, fontSize: Long,
             composer: f0.r_2, changed: Int, default: Int) =
        text(text, style, color.value.toLong(), maxLines, overflow, modifier, fontSize, composer, changed, default)

    /** AssetIcon (an asset image by file name) in compiled form, tinted or in its own colours (the media picker's permission screen). */
    @Suppress("UNUSED_PARAMETER")
    fun tintedImage(fileName: String, modifier: Modifier, tint: Color, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { AssetIcon(fileName, modifier, tint) }

    fun image(fileName: String, modifier: Modifier, composer: f0.r_2, changed: Int) =
        tintedImage(fileName, modifier, Color.Unspecified, composer, changed, 0)

    /** showText (a text button) under the name the media picker's retry dialog (dialogui.DialogButtons) calls it by. */
    fun button(model: TextAttributeModel, selected: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
        showText(model, selected, onClick, composer, changed, default)

    /** showActionButton (the back handler it registers) in compiled form, as the panel variants call it. */
    @Suppress("UNUSED_PARAMETER")
    fun registerCallback(action: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(0) { showActionButton { action() } }

    /** showAttributeItem (its icon and text, the click when given) in compiled form, as its recompose block (ChartAction mode 0) calls it. */
    @Suppress("UNUSED_PARAMETER")
    fun showActionButton(attribute: IconTextAttribute, onClick: (() -> Unit)?, composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(changed) { showAttributeItem(attribute, onClick) }

    /** registerCallback under the name the panel's content (BackgroundPanel.renderContent) calls it by. */
    fun actionButton(action: () -> Any?, composer: f0.r_2, changed: Int) = registerCallback(action, composer, changed)

    /** The text of [key] in the strings in force (BackgroundPanel's status screen's action button). */
    fun string(key: app.strings.StringKeys): String = key.pick(AppTheme.strings)

    /** The content of BackgroundPanel's full-width box (contentBox): no caller gives it any, so it draws nothing (rule 3). */
    @Composable
    fun boxContent() = Unit

    /** A top bar in compiled form (the outputs list's header, BackgroundPanel.showHeader): the navigation icon, the title slot, the action icon at the end, each icon clickable. */
    @Suppress("UNUSED_PARAMETER")
    fun topBar(navigationIcon: IconAttributeModel, onNavigation: () -> Any?, title: (Any?, Any?) -> Any?, actionIcon: IconAttributeModel, onAction: () -> Any?, composer: f0.r_2, changed: Int) =
        composer.compose(0) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                showIconAttribute(navigationIcon, clickAction = { onNavigation() })
                Box(Modifier.weight(1f)) { title(f0.r_2.of(currentComposer), 0) }
                showIconAttribute(actionIcon, clickAction = { onAction() })
            }
        }

    /** showCloseButton (the kit's one-click piece, a centred cancel) in compiled form, as the panel's footer and empty state call it. */
    @Suppress("UNUSED_PARAMETER")
    fun placeholder(action: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(0) { showCloseButton { action() } }

    /** showActionButton under the name AnnotationLoader's speed and header panels call it by (source form). */
    @Composable
    fun ActionButton(action: () -> Any?) = showActionButton { action() }

    /** A panel section (Container) around compiled-form content. */
    @Suppress("UNUSED_PARAMETER")
    fun showPanel(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) =
        composer.compose(0) { Container { content.invoke(currentComposer, 0) } }

    fun contentPanel(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) = showPanel(changed, content, composer, flags)

    /** The overlay tool's panel (FeatureSwitch 37): its content's children (the close icon, then the button row) side by side. */
    fun Panel(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) =
        composer.compose(0) { Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { content.invoke(currentComposer, 0) } }

    /** showPanel under the names the export screen's parts (BackgroundPanel.composeByKind) wrap their content by. */
    fun RenderFadeIn(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) = showPanel(changed, content, composer, flags)

    fun RenderFadeOut(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) = showPanel(changed, content, composer, flags)

    /** showSliderRow in compiled form (ContentRenderer's restart): its leading and trailing slots are compiled-form lambdas. */
    @Suppress("UNUSED_PARAMETER")
    fun showSliderRow(
        leading: ((Any?, Any?) -> Any?)?, sliderModel: SliderModel, trailing: ((Any?, Any?) -> Any?)?, selectionMode: SelectionMode,
        modifier: Modifier, onProgressChanged: (Float) -> Unit, onDragFinished: () -> Unit, horizontalPadding: Int,
        showIndicator: Boolean, lockDrag: Boolean, composer: f0.r_2, changed: Int, default: Int,
    ) = composer.compose(0) {
        val lead: (@Composable () -> Unit)? = if (leading == null) null else { { leading(f0.r_2.of(currentComposer), 0) } }
        val trail: (@Composable () -> Unit)? = if (trailing == null) null else { { trailing(f0.r_2.of(currentComposer), 0) } }
        showSliderRow(lead, sliderModel, trail, selectionMode, modifier, onProgressChanged, onDragFinished, horizontalPadding, showIndicator, lockDrag)
    }

    /** showTimelineThumb in compiled form (DownloadRenderer kind 0): the size packed in a Long. */
    @Suppress("UNUSED_PARAMETER")
    fun showTimelineThumb(bitmap: ImageBitmap, size: Long, thumbPosition: ThumbPosition, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { showTimelineThumb(bitmap, DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp), thumbPosition) }

    /** showImageWithSize in compiled form (DownloadRenderer kind 1): the tint's packed value. */
    @Suppress("UNUSED_PARAMETER")
    fun showImageWithSize(imageResId: String, modifier: Modifier, tintColor: Long, composer: f0.r_2, changed: Int) =
        composer.compose(0) { showImageWithSize(imageResId, modifier, Color(tintColor.toULong())) }

    /** showColorSwatch and showGradientSwatch in compiled form (SelectableItemContent's rows). */
    @Suppress("UNUSED_PARAMETER")
    fun showColorSwatch(colorModel: ColorModel, isActive: Boolean, onTapped: () -> Unit, composer: f0.r_2, changed: Int) =
        composer.compose(0) { showColorSwatch(colorModel, isActive, onTapped) }

    @Suppress("UNUSED_PARAMETER")
    fun showGradientSwatch(gradientModel: GradientModel, isActive: Boolean, onTapped: () -> Unit, composer: f0.r_2, changed: Int) =
        composer.compose(0) { showGradientSwatch(gradientModel, isActive, onTapped) }

    /** A menu entry's row (LazyItemContent): its icon at [size] over its title, in the text colour, or the disabled one when it cannot be used. */
    fun buildItemRowWithSize(item: app.filter.FilterAction, enabled: Boolean, size: IconSize): IconTextAttribute {
        val color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.disabled
        return IconTextAttribute(iconAttribute(item.imageRef, color, size), text(item.title, TextStyles.label, color))
    }

    /** showPanel under the third name ComposeFunctionInvoker restarts (its kinds other than 0 and 1). */
    fun AnimatedIcon(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) = showPanel(changed, content, composer, flags)

    /** A panel section drawn over the one beneath it (OverlayContainer) around compiled-form content. */
    @Suppress("UNUSED_PARAMETER")
    fun headerPanel(changed: Int, content: n0.b_2, composer: f0.r_2, flags: Int) =
        composer.compose(0) { OverlayContainer { content.invoke(currentComposer, 0) } }

    /** A menu of icon-and-label entries, one under the other, each reporting its click. */
    @Composable
    fun spacedDocsMenu(items: ArrayList<IconTextAttribute>, onItemClick: (IconTextAttribute) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing(SelectionMode.SPACER_LEV_2))) {
            items.forEach { item -> showAttributeItem(item) { onItemClick(item) } }
        }
    }

    // The music track list's widgets (AnnotationLoader.TrackRow/DeleteDialog, as TrackWidgets): each
    // draws through the members above.

    /** The kit as the delete dialog builds it, on the theme's colours (which the members read themselves). */
    @Suppress("UNUSED_PARAMETER")
    constructor(colors: app.model2.ColorName) : this()

    /** A track's thumbnail, loaded from its address. */
    @Composable
    fun Thumbnail(url: String) = showGifImage(url, androidx.compose.ui.platform.LocalContext.current)

    @Composable
    fun PlayIcon() = showIcon(iconOf(resources.Icons.ICON_INACTIVE))

    @Composable
    fun PauseIcon() = showIcon(iconOf(resources.Icons.ICON_ACTIVE))

    @Composable
    fun LoadingOverlay(loading: Boolean) = Loading(loading)

    @Composable
    fun ProgressBar(progress: Float, modifier: Modifier) = Progress(progress, modifier)

    /** The tile of the item without a track: the add-sound icon. */
    @Composable
    fun AddTile() = showIcon(iconOf(com.draranor.video_editor.R.drawable.ic_tool_add_sound.toString()))

    /** The delete confirmation: the delete prompt, its detail, delete and cancel. */
    @Composable
    fun ConfirmDialog(onConfirm: () -> Any?, onDismiss: () -> Any?) = showConfirmDialog(
        createIconText(resources.Icons.dialogIcon, AppTheme.strings.deletePrompt),
        { showText(TextAttributeModel(AppTheme.strings.deletePromptDetail, TextStyles.body, AppTheme.colors.textPrimary)) },
        { onDismiss() },
        { onConfirm() },
        TextAttributeModel(AppTheme.strings.deleteLabel, TextStyles.body, AppTheme.colors.textPrimary),
        TextAttributeModel(AppTheme.strings.cancelLabel, TextStyles.body, AppTheme.colors.textPrimary),
        true
    )

    companion object {
        /** The picker's search text, as its search field (EditorContext.drawSearchField) shows and edits it. */
        @JvmField
        val query = com.bumptech.glide.d_2.b("")

        /** An icon of the given size and colour (the default-argument form of the icon builder). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun createIconWithDefaults(factory: ComposeComponents, icon: String?, color: Color, size: IconSize, mask: Int): IconAttributeModel =
            IconAttributeModel(name = icon ?: "", iconSizeType = size, color = color)

        /** createIconWithDefaults under the name the clip progress row uses. */
        @JvmStatic
        fun buildIcon(factory: ComposeComponents, icon: String?, color: Color, size: IconSize, mask: Int): IconAttributeModel =
            createIconWithDefaults(factory, icon, color, size, mask)

        /** A full-width row (the compiled callers leave both arguments at their defaults). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun rowModifier(weight: Float, mask: Int): Modifier = Modifier.fillMaxWidth()

        /** A dialog's title: an icon and the title text. */
        @JvmStatic
        fun createIconText(icon: String, title: String): IconTextAttribute = IconTextAttribute(
            IconAttributeModel(name = icon, iconSizeType = IconSize.lg, color = AppTheme.colors.textPrimary),
            TextAttributeModel(title, TextStyles.titleMedium, AppTheme.colors.textPrimary)
        )

        /**
         * A button label: text in contentColor on containerColor, outlined in borderColor (a Color or a
         * packed one; Color.Unspecified draws no outline).
         */
        @JvmStatic
        fun createButtonText(text: String, contentColor: Color, containerColor: Color, borderColor: Any): TextAttributeModel {
            val shape = RoundedCornerShape(AppTheme.scaled(8f))
            val outline = models.colorOf(borderColor)
            val filled = Modifier.background(containerColor, shape)
            return TextAttributeModel(
                text,
                TextStyles.body,
                contentColor,
                background = if (outline == Color.Unspecified) filled else filled.border(1.dp, outline, shape),
                paddingValues = PaddingValues(horizontal = AppTheme.scaled(16f), vertical = AppTheme.scaled(8f))
            )
        }

        /** A draft card's date or time. */
        @JvmStatic
        fun createDateTimeLabel(text: String): TextAttributeModel =
            TextAttributeModel(text, TextStyles.caption, AppTheme.colors.textSecondary)

        /** A draft card's duration or size. */
        @JvmStatic
        fun createDetailLabel(text: String): TextAttributeModel =
            TextAttributeModel(text, TextStyles.caption, AppTheme.colors.textSecondary)

        /** A tile's box: fills the cell, rounded. */
        fun itemModifier(): Modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(AppTheme.scaled(8f)))

        /** A content column: full width, 16 scaled units each side (the compiled callers leave both paddings at their defaults). */
        @Suppress("UNUSED_PARAMETER")
        fun contentModifier(horizontal: Float, vertical: Float, mask: Int): Modifier =
            Modifier.fillMaxWidth().padding(horizontal = AppTheme.scaled(16f))

        /** A panel's, a toolbar's and a filling box's modifier: full width (the compiled callers leave the sizes at their defaults). */
        @Suppress("UNUSED_PARAMETER")
        fun panelModifier(width: Float, mask: Int): Modifier = Modifier.fillMaxWidth()

        @Suppress("UNUSED_PARAMETER")
        fun panelModifier(start: Float, top: Float, end: Float, bottom: Float, width: Float, mask: Int): Modifier = Modifier.fillMaxWidth()

        @Suppress("UNUSED_PARAMETER")
        fun toolbarModifier(height: Float, mask: Int): Modifier = Modifier.fillMaxWidth()

        fun fillModifier(): Modifier = Modifier.fillMaxSize()

        /** createIconWithDefaults under the name the level slider's row uses. */
        fun tintedIcon(factory: ComposeComponents, icon: String?, color: Color, size: IconSize, mask: Int): IconAttributeModel =
            createIconWithDefaults(factory, icon, color, size, mask)

        /** A text model of the given style and colour (text and textModel). */
        fun text(text: String, style: TextStyle, color: Color): TextAttributeModel = textModel(text, style, color)

        /** A text model of the given style and colour. */
        fun textModel(text: String, style: TextStyle, color: Color): TextAttributeModel = TextAttributeModel(text, style, color)

        /** The selected tile's outline, width dp wide in the accent colour; none when not selected. */
        fun selectionBorder(width: Int, selected: Boolean): Modifier =
            if (selected) Modifier.border(width.dp, AppTheme.colors.accent, RoundedCornerShape(AppTheme.scaled(8f))) else Modifier

        /** A thumbnail's rounded clip. */
        @JvmStatic
        fun thumbnailModifier(): Modifier = Modifier.clip(RoundedCornerShape(AppTheme.scaled(8f)))

        /** The names the editor's colour, blur and timeline panels (ColorPickerPanel) build their parts by: a full-width column and cell, an icon, a title and a label. */
        @Suppress("UNUSED_PARAMETER")
        fun columnModifier(weight: Float, mask: Int): Modifier = Modifier.fillMaxWidth()

        fun cellModifier(): Modifier = Modifier.fillMaxWidth()

        fun iconModel(factory: ComposeComponents, icon: String?, color: Color, size: IconSize, mask: Int): IconAttributeModel =
            createIconWithDefaults(factory, icon, color, size, mask)

        fun titleText(text: String): TextAttributeModel = TextAttributeModel(text, TextStyles.titleMedium, AppTheme.colors.textPrimary)

        fun labelText(text: String): TextAttributeModel = TextAttributeModel(text, TextStyles.caption, AppTheme.colors.textSecondary)
    }
}
