package header

import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

/** A header: its icon (the close button) and its title, as the sound picker's video notice builds it. */
data class HeaderModel(val icon: IconAttributeModel, val title: TextAttributeModel)
