package pickers

/** A picker's content (app.denoise.ComposeLambda kind 15): no caller tells what it offers, so it draws nothing and picks nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
class PickerContent {
    fun Content(onPick: (Any?) -> Any?, composer: f0.r_2, changed: Int) = Unit
}
