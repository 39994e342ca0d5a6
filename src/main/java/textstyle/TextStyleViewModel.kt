package textstyle

import kotlinx.coroutines.flow.StateFlow

/** The text style options WatermarkPanel's option row and grid show, and the selected one. */
interface TextStyleViewModel {
    val options: StateFlow<List<String>>
    val selectedOption: StateFlow<String>
    val gridOptions: StateFlow<Any?>
}
