package app.time

/** Play times as the timeline and the clip progress row show them: minutes and seconds, "mm:ss". */
object TimeFormat {
    /** Two digits at least: 5 gives "05". */
    fun pad(value: Long): String = value.toString().padStart(2, '0')

    /** A time in whole seconds: 90 gives "01:30". */
    fun format(seconds: Long): String = pad(seconds / 60) + ":" + pad(seconds % 60)
}
