package app.output

import app.model2.OutputFileConfigModel
import app.state.ObservableValue

/**
 * One row of the outputs list: the exported file and whether it is selected (ListRefreshCallback
 * makes them, OutputFileActions reads them). The file OutputFileContent.kt holds OutputFileSections.
 */
class OutputFileContent(val isSelected: ObservableValue<Boolean>, val itemModel: OutputFileConfigModel) {
    // The names the row's composable (BackgroundPanel.SelectableItem) reads them by.
    val file get() = itemModel
    val selected get() = isSelected
}
