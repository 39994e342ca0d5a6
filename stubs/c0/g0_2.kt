// Stands in for androidx.compose.material3.SliderColors (R8 name c0.g0_2): its 10 colours in the
// constructor's order (a = thumbColor ... j = disabledInactiveTickColor) as packed longs; colors()
// is the real SliderColors.
package c0

import androidx.compose.material3.SliderColors
import androidx.compose.ui.graphics.Color

class g0_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: Long,
) {
    constructor(c: SliderColors) : this(
        c.thumbColor.value.toLong(),
        c.activeTrackColor.value.toLong(),
        c.activeTickColor.value.toLong(),
        c.inactiveTrackColor.value.toLong(),
        c.inactiveTickColor.value.toLong(),
        c.disabledThumbColor.value.toLong(),
        c.disabledActiveTrackColor.value.toLong(),
        c.disabledActiveTickColor.value.toLong(),
        c.disabledInactiveTrackColor.value.toLong(),
        c.disabledInactiveTickColor.value.toLong(),
    )

    /**
     * Builds a new SliderColors on each call, where the real class is that object itself; toULong
     * keeps each colour's bits unchanged.
     */
    fun colors(): SliderColors = SliderColors(
        Color(a.toULong()),
        Color(b.toULong()),
        Color(c.toULong()),
        Color(d.toULong()),
        Color(e.toULong()),
        Color(f.toULong()),
        Color(g.toULong()),
        Color(h.toULong()),
        Color(i.toULong()),
        Color(j.toULong()),
    )
}
