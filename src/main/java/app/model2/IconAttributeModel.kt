package app.model2

import app.state.ObservableValue
import com.bumptech.glide.d_2
import model.ButtonType
import model.FontWeights
import model.SpacerLevel
import model.StatusType
import androidx.compose.ui.graphics.Color

/**
 * The status default expression runs again for each construction that omits it. Custom width and
 * height default to 0.
 */
data class IconAttributeModel(
    val name: String = "",
    val resId: Int = -1,
    val iconSizeType: FontWeights = FontWeights.lg,
    val color: Color = Color.Unspecified,
    val padding: SpacerLevel = SpacerLevel.SPACER_LEV_0,
    val customWidth: Int = 0,               // when using custom size
    val customHeight: Int = 0,              // when using custom size
    val status: ObservableValue<StatusType> = d_2.b(StatusType.UNDEFINED),
    val buttonType: ButtonType = ButtonType.NONE,
    val cornerRadius: Int = 4,
    val isCircular: Boolean = false,
) {
    /** Colours that override this model's while shown (ComposeComponents). */
    val colorState: ObservableValue<AttributeColors> = d_2.b(AttributeColors())

    /** The icon's name and tint under the names the export screen (BackgroundPanel) passes. */
    constructor(icon: String, color: Color) : this(name = icon, color = color)

    /** The icon's name, size step and tint, as the outputs list's dialogs (BackgroundPanel) and EditorContext's sound toggle pass them. */
    constructor(icon: String, size: FontWeights, tint: Color = Color.Unspecified) : this(name = icon, iconSizeType = size, color = tint)

    /** The same with the tint named `color`, as the outputs list's delete prompt (BackgroundPanel.renderConfirmDialog) passes it. */
    constructor(icon: String, color: Color, size: FontWeights) : this(name = icon, iconSizeType = size, color = color)

    /**
     * The default-argument form the support dialog's options build an icon with (AnnotationLoader
     * variant 3: the icon's name, the label style beside it and the tint; null or the mask mark the
     * defaulted rest).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(icon: String, style: androidx.compose.ui.text.TextStyle, tint: Color, background: androidx.compose.ui.Modifier?, padding: androidx.compose.foundation.layout.PaddingValues?, alignment: androidx.compose.ui.Alignment?, mask: Int) :
        this(name = icon, color = tint)
    /**
     * The default-argument form the audio extraction error dialog builds its icon with (MultiLambda
     * kind 6: the name, size step and tint; null or the mask mark the defaulted rest).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(icon: String, resId: Int, size: FontWeights, tint: Color, padding: SpacerLevel?, customWidth: Int, customHeight: Int, status: ObservableValue<StatusType>?, buttonType: Int, mask: Int) :
        this(name = icon, iconSizeType = size, color = tint)
    /** resId, name, colorState, color, padding and iconSizeType, under the names the compiled icon rows read (MediaHelper.iconAttribute). */
    val resourceId: Int get() = resId
    val resourceName: String get() = name
    val colors: ObservableValue<AttributeColors> get() = colorState
    val tint: Color get() = color
    val spacing: SpacerLevel get() = padding
    val sizeMode: FontWeights get() = iconSizeType
}
