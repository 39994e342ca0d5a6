package app.chart.output

/** Where a value writer (app.chart.io.ValueWriter) writes to: it takes each value in turn. */
fun interface ValueOutput {
    fun put(value: Any?)
}
