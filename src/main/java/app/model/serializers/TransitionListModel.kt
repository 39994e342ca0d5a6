/*
 * Holds one category of transitions with its nested TransitionModel entries, decoded by
 * kotlinx.serialization; the property names are the serialized keys.
 */
package app.model.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName sets the type name used in serialized form, independent of this package.
 */
@Serializable
@SerialName("com.draranor.editor.data.apiModels.transition.TransitionListModel")
data class TransitionListModel(
    val id: Int,
    val category: String,
    val thumbnail: String,
    val transition_list: List<TransitionModel>,
    val modified_date_timestamp: Long,
) {
    /** transition_list, under the name TransitionViewModel reads it by. */
    val transitionList: List<TransitionModel>
        get() = transition_list
}
