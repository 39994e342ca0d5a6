package textinput

/** A text input's state, whose snapshot DispatchCallable kind 21 takes. */
interface TextInputState {
    fun snapshot(): Any?
}
