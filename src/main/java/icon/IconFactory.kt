package icon

import app.canvas.AppStrings
import app.model2.IconAttributeModel
import app.ui5.UiComponents
import model.FontWeights
import data.AppDefaults

class IconFactory(flags: Int) {

    val provider = UiComponents()

    /** provider, as the filter rows (ContentLambdaDispatcher) read it. */
    val factory: UiComponents get() = provider

    /**
     * Selection changes only the icon id; color role and mapping are the same as in createIcon.
     */
    fun selectIcon(selected: Boolean): IconAttributeModel {
        val iconId = if (selected) AppStrings.SELECTED_ICON else AppStrings.UNSELECTED_ICON
        val colorRole = FontWeights.lg
        val colorMapping = AppDefaults.defaultLocale.iconColor

        return provider.buildIconWithDefaults(iconId, colorMapping, colorRole)
    }

    /**
     * Uses the same default color role and mapping as selectIcon.
     */
    fun createIcon(iconName: String): IconAttributeModel {
        val colorRole = FontWeights.lg
        val colorMapping = AppDefaults.defaultLocale.iconColor
        return provider.buildIconWithDefaults(iconName, colorMapping, colorRole)
    }

    // As the outputs list's toolbar (BackgroundPanel.showStatusSection) asks: an icon in a colour, and the kit.
    fun icon(iconName: String, color: androidx.compose.ui.graphics.Color): IconAttributeModel =
        provider.buildIconWithDefaults(iconName, color, FontWeights.lg)

    /** An icon in a colour and size step, as the sound picker's video notice builds its close icon. */
    fun createIcon(iconName: String, color: androidx.compose.ui.graphics.Color, size: FontWeights): IconAttributeModel =
        provider.buildIconWithDefaults(iconName, color, size)

    val ui: UiComponents get() = provider

    /** A top-bar icon (the outputs list's header): in the icon colour while enabled, else the disabled one. */
    fun resolve(icon: design.AppIcon, enabled: Boolean): IconAttributeModel = provider.buildIconWithDefaults(
        icon.iconName,
        if (enabled) AppDefaults.defaultLocale.iconColor else AppDefaults.defaultLocale.iconDisabled,
        FontWeights.lg,
    )

    /** An action-row item (the outputs list's share and delete): the icon over its label, both in [tint]. */
    fun create(icon: design.AppIcon, label: String, tint: androidx.compose.ui.graphics.Color): attribute.IconTextAttribute =
        attribute.IconTextAttribute(
            provider.buildIconWithDefaults(icon.iconName, tint, FontWeights.lg),
            app.model2.TextAttributeModel(label, app.canvas.TextStyles.caption, tint),
        )
}
