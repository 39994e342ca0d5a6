package support

/** A wrapped state value (the search actions' shown flag). */
interface StateWrapper {
    val value: Any?
}
