package app.model2

import app.state.ObservableValue
import com.bumptech.glide.d_2
import androidx.compose.foundation.layout.PaddingValues as Insets
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.unit.dp
import model.StatusType as AttributeStatus
import model.ButtonType
import androidx.compose.ui.Alignment as ContentAlignment
import androidx.compose.ui.Modifier as LayoutModifier
import androidx.compose.ui.text.TextStyle as TextAppearance

/**
 * textStyle and textColor are vars and can change after construction; the other fields are fixed.
 * maxLines defaults to Int's largest value, so there is effectively no line limit unless one is
 * given.
 */
data class TextAttributeModel(
    val text: String,
    var textStyle: TextAppearance,
    var textColor: ColorValue,
    val background: LayoutModifier = LayoutModifier,
    val paddingValues: Insets = Insets(0.dp, 0.dp, 0.dp, 0.dp),
    val maxLines: Int = Integer.MAX_VALUE,
    val status: ObservableValue<AttributeStatus> = d_2.b(
        AttributeStatus.UNDEFINED),
    val buttonType: ButtonType = ButtonType.NONE,
    val alignment: ContentAlignment = ContentAlignment.TopStart
) {
    /** Colours that override this model's while shown (ComposeComponents). */
    val colorState: ObservableValue<AttributeColors> = d_2.b(AttributeColors())

    /** The text, its style and colour under the names the update prompt and export screen (BackgroundPanel) pass. */
    constructor(text: String, style: TextAppearance, color: ColorValue) : this(text, textStyle = style, textColor = color)

    /**
     * The default-argument form the compiled panels build a text with (text, style, colour, background,
     * padding, alignment; a null or the mask marks the defaulted ones): BackgroundPanel's change log.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String, style: TextAppearance, color: ColorValue, background: LayoutModifier?, padding: Insets?, alignment: ContentAlignment?, mask: Int) :
        this(text, style, color, background ?: LayoutModifier, padding ?: Insets(0.dp, 0.dp, 0.dp, 0.dp), alignment = alignment ?: ContentAlignment.TopStart)
    /** colorState, textColor, background, paddingValues and textStyle, under the names the compiled text rows read (MediaHelper.textAttribute). */
    val colors: ObservableValue<AttributeColors> get() = colorState
    val color: ColorValue get() = textColor
    val modifier: LayoutModifier get() = background
    val padding: Insets get() = paddingValues
    val style: TextAppearance get() = textStyle
}

/** A text model with the colour packed in a Long (y0.o_2.d), as a compiled icon row (AnnotationLoader.renderIconRow) passes it. */
@JvmName("ofPackedColor")
fun TextAttributeModel(text: String, style: TextAppearance, color: Long) = TextAttributeModel(text, style, ColorValue(color.toULong()))
