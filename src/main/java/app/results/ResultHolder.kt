package app.results

/** Holds the callback that the permission dialog answers (false: the user went on without it). */
interface ResultHolder {
    val callback: Any?
}
