/*
 * Describes one transition entry nested in TransitionListModel, decoded by kotlinx.serialization
 * from its snake_case keys.
 */
package app.model.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without modified_date_timestamp still decodes, getting 0; every other key is required.
 */
@Serializable
@SerialName("com.draranor.editor.data.apiModels.transition.TransitionModel")
data class TransitionModel(
    val id: Int,
    val native_name: String,
    val thumbnail: String,
    val is_pro: Boolean,
    val modified_date_timestamp: Int = 0
) {
    /** native_name, under the name TransitionViewModel reads it by. */
    val nativeName: String
        get() = native_name
}
