package app.home

import f0.r_2

/** The header LazyRowContent's list shows (ComposeLambda kind 6); nothing tells what it holds, so it draws nothing. */
class HomeHeader {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) {}
}
