package app.chart.io

import app.chart.output.ValueOutput

/** Writes a value to an output (BackgroundPanel takes this role and hands it to its DelegatingWriter). */
interface ValueWriter {
    fun write(output: ValueOutput, value: Any?)
}
