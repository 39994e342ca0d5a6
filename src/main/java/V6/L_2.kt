package V6

import L7.b_2

/** The audio editor's state as DisposeAction kind 8 reads BackgroundPanel's axisHelper: it takes the editor's events. */
interface L_2 {
    fun m(event: b_2)
}
