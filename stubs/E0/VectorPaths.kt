// Stands in for Compose ui-graphics' vector classes under R8's names, as the Filled.Refresh icon's builder (material-icons'
// Refresh.kt, copied into app/editor/ui/ComposeLambda kind 19) uses them: f_2 ImageVector, e_2 ImageVector.Builder (a its
// addPath of the path nodes with the fill, b its build), the path nodes n_2 MoveTo, k CurveTo, s_2 RelativeCurveTo, x_2
// RelativeReflectiveCurveTo, t_2 RelativeHorizontalTo, m_2 LineTo, A_2 VerticalTo, u_2 RelativeLineTo, and j.c Close.
package E0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f_2 = ImageVector

/** The path commands as the icon's path data spells them: M, C, c, s, h, L, V, l. */
typealias n_2 = PathNode.MoveTo; typealias k = PathNode.CurveTo; typealias s_2 = PathNode.RelativeCurveTo
typealias x_2 = PathNode.RelativeReflectiveCurveTo; typealias t_2 = PathNode.RelativeHorizontalTo
typealias m_2 = PathNode.LineTo; typealias A_2 = PathNode.VerticalTo; typealias u_2 = PathNode.RelativeLineTo

object j {
    @JvmField
    val c: PathNode = PathNode.Close
}

/** ImageVector.Builder(name, default width/height in dp, viewport width/height, tint, blend mode, autoMirror); the mask's defaults (96: tint and blend mode) take the library's (the blend mode always: its constructor is the library's own). */
@Suppress("UNUSED_PARAMETER")
class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
          tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn, autoMirror
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: e_2, pathData: List<*>, fill: Brush) {
            builder.builder.addPath(pathData as List<PathNode>, fill = fill)
        }
    }
}
