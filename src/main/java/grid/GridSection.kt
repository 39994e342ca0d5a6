package grid

/** A section of WatermarkPanel's item grid: its layout's column count. */
interface GridSection {
    val layout: Layout

    interface Layout {
        val columns: Int
    }
}
