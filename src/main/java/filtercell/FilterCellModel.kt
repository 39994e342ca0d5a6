package filtercell

import app.state.ObservableValue
import com.bumptech.glide.d_2
import variant.FilterVariant

/**
 * One cell of the filter sheet's grid (app.filter.FilterViewModel, FilterItemContent): the filter
 * variant it applies and its hue, the asset it is downloaded as, its chip colours and labels. The
 * sheet's selected filter is one too. Serializable, as the grid keys its cells by them (FilterListContent) and a
 * key must be one a Bundle holds; the colours are left out.
 */
class FilterCellModel(
    var feature: FilterVariant = FilterVariant(),
    @Transient val backColor: ObservableValue<Float> = d_2.b(0f),
    @Transient val textColor: ObservableValue<Float> = d_2.b(0f),
    val previewFile: String? = null,
    val extension: String = "",
    val displayName: String = "",
) : java.io.Serializable {
    var hue: Float = 0.5f
    var category: String = ""

    /** category, as EditorTaskLambda 23 sets the selected filter's group. */
    var value: String
        get() = category
        set(group) {
            category = group
        }
    var assetName: String = ""
    var assetId: String = ""
}
