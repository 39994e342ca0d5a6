package app.curve

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import app.chart.ChartAction
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

/** A tone-curve point's drag (ChartAction, as CurvePointerInputHandler hands it the drags) on a 510 px square: a middle point stays 15 (7650 / 510) inside its neighbours, the ends keep x 0 and 255. */
class CurvePointRulesTest {
    private val points = Ref.ObjectRef<Any?>().apply { element = listOf(Offset(0f, 0f), Offset(100f, 100f), Offset(255f, 255f)) }
    private val selected = Ref.IntRef()
    private val onDrag = ChartAction(selected, points, 510, 510) { _, _ -> }

    @Suppress("UNCHECKED_CAST")
    private fun drag(index: Int, by: Offset): Offset {
        selected.element = index
        onDrag(PointerInputChange(PointerId(0), 0, Offset.Zero, true, 0, Offset.Zero, true, false), by)
        return (points.element as List<Offset>)[index]
    }

    @Test
    fun aDraggedPointKeepsTheOrderAndTheEndsKeepTheirX() {
        assertEquals(Offset(240f, 100f), drag(1, Offset(1000f, 0f)))
        assertEquals(Offset(15f, 100f), drag(1, Offset(-1000f, 0f)))
        assertEquals(Offset(0f, 25.5f), drag(0, Offset(100f, -51f)))
        assertEquals(Offset(255f, 250f), drag(2, Offset(-300f, 10f)))
    }
}
