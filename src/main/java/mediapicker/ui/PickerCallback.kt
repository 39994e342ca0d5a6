/*
 * Turns a tap in the recent-files header into its effect, chosen by kind: 0 (menu) enables the
 * editor panel, 1 (back) asks the view model to close, and any other kind (title) flips the header
 * and then shows or hides the grid, background and bottom bar to match.
 */
package mediapicker.ui

class PickerCallback(
    private val owner: RecentFilesPicker,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val updater = owner.selectionUpdater
                if (updater != null) {
                    updater.state.editorPanel.setEnabledState(true)
                }
            }
            1 -> {
                val updater = owner.selectionUpdater
                if (updater != null) {
                    updater.state.screen.holder.viewModel.onCloseRequest.invoke()
                }
            }
            else -> {
                val picker = owner
                picker.toggle()
                val updater = picker.selectionUpdater
                if (updater != null) {
                    // This is read after toggle, so it holds the new expanded state: if it was
                    // false before the tap, value becomes true and collapsed false.
                    val value = picker.expanded.value
                    val collapsed = !value
                    val state = updater.state
                    val statePicker = state.picker
                    val selectionPanel = state.selectionPanel
                    val draftModel = state.draftModel
                    // The selection panel's count is reset to the number of selected files only
                    // when the header shows the draft's current folder.
                    if (statePicker.title.value == draftModel.currentFolder) {
                        val size = draftModel.selectedFiles.size
                        selectionPanel.mainState.value = size
                    }
                    selectionPanel.toggleState.value = collapsed
                    state.gridPanel.controller.visible.value = value
                    state.backgroundPanel.mainState.value = value
                    (state.bottomBar as app.bottombar.BottomBar).visible.value = value
                }
            }
        }
    }
}
