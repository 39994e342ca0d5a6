package V6

import L7.b_2

/** The audio editor's state as DisposeAction kind 8 reads BackgroundPanel's axisHelper: it takes the editor's events. */
interface L_2 {
    fun m(event: b_2)

    /** The beat editor's save (PathUpdateTask kind 0; the screen's save button calls onSavePattern); [action] is 7 there. */
    companion object {
        fun a0(listener: viewmodel.EditorViewModel, action: Int) = listener.onSavePattern()
    }
}
