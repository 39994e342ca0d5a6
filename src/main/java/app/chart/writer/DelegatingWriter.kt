package app.chart.writer

import app.chart.io.ValueWriter
import app.chart.output.ValueOutput

/** A writer that hands each value on to the output as it is (BackgroundPanel.write). */
open class DelegatingWriter : ValueWriter {
    override fun write(output: ValueOutput, value: Any?) = output.put(value)
}
