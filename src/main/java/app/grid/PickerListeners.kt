package app.grid

import app.picker.state.PickerState
import app.picker.viewmodel.PickerViewModel

/** The picked-media listener the screen hands its grid, list and bars: its selection controller. */
typealias MediaListener = MediaSelectionController

/**
 * The picker screen's no-argument callbacks: kind 0 the grant dialog's confirm (asks again), 1 its
 * dismiss (closes the picker through its host, as the header's back arrow does), 2 the all-files banner's click (waits for the app to come back), 3 the app's resume.
 */
class ScreenCallback(private val screen: MediaPickerScreen, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val viewModel = screen.stateHolder as PickerViewModel
        when (kind) {
            0 -> {
                viewModel.showGrantDialog.value = false
                viewModel.showPermissionRequest.value = true
            }
            1 -> {
                viewModel.showGrantDialog.value = false
                screen.screen.holder.viewModel.onCloseRequest.invoke()
            }
            2 -> viewModel.awaitingResume.value = true
            else -> {
                viewModel.awaitingResume.value = false
                viewModel.showPermissionRequest.value = true
            }
        }
    }
}

/** A source (media type) chosen in the screen's tabs, pager or sheet becomes the state's source. */
class TabListener(private val screen: MediaPickerScreen) : Function1<Any?, Unit> {
    override fun invoke(source: Any?) {
        (screen.uiState as PickerState).source.value = source as String?
    }
}

/**
 * The toolbar's, hint's and album picker's events: a folder name selects that folder and closes the
 * album picker; anything else opens or closes it.
 */
class ScreenListener(private val screen: MediaPickerScreen) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        val viewModel = screen.stateHolder as PickerViewModel
        if (event is String) {
            viewModel.selectedFolder.value = event
            viewModel.showAlbumPicker.value = false
        } else {
            viewModel.showAlbumPicker.value = !viewModel.showAlbumPicker.value
        }
    }
}
