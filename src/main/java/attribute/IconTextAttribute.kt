package attribute

import com.bumptech.glide.d_2
import model.ButtonType
import model.StatusType as Status
import androidx.compose.ui.Modifier as LayoutModifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.state.ObservableValue
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.model2.AttributeColors

/**
 * Only the icon and text models are required; every other field has a default.
 */
data class IconTextAttribute(
    val iconAttributeModel: IconAttributeModel,
    val textAttributeModel: TextAttributeModel,
    val background: LayoutModifier = ModifierCompanion,
    val spacing: LayoutModifier = ModifierCompanion,
    val status: ObservableValue<Status> = d_2.b(Status.UNDEFINED),
    val buttonType: ButtonType = ButtonType.NONE
) {
    /** Colours pushed into the icon and the text model while shown (ComposeComponents). */
    val colorState: ObservableValue<AttributeColors> = d_2.b(AttributeColors())

    /** The models, background, spacing and colorState, under the names the compiled icon-text rows read (MediaHelper). */
    val icon: IconAttributeModel get() = iconAttributeModel
    val text: TextAttributeModel get() = textAttributeModel
    val modifier: LayoutModifier get() = background
    val innerModifier: LayoutModifier get() = spacing
    val colors: ObservableValue<AttributeColors> get() = colorState
}
