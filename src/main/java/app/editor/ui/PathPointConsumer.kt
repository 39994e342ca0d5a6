/*
 * A two-argument callback whose kind selects one action on the editor screen. Most kinds cast the
 * first argument to r_2 and pass it, with b_2.y(1), to one of the editor's composable sections.
 * Kind 9 instead takes a list of packed offsets and writes their x and y parts into the editor
 * state as two parallel float lists. The second argument is ignored in every branch.
 */
package app.editor.ui

import state.LiveValue as ObservableValue
import X.a
import f0.b_2
import f0.r_2
import kotlin.jvm.functions.Function2
import x0.b_2 as ComposeOffset
import ua.y_2

class PathPointConsumer(
    val editor: BeatEditorScreen,
    // not used
    flags: Int,
    val kind: Int,
) : Function2<Any, Any, Any> {

    /**
     * Without explicit arguments the callback uses kind 9, the point-list handler.
     */
    constructor(editor: BeatEditorScreen) : this(editor, 0, 9)

    /**
     * Every branch falls through to the same return of y_2.a, so callers get no per-kind result.
     */
    override fun invoke(value: Any, value2: Any): Any {
        when (kind) {
            0 -> {
                val composerInstance: r_2 = value as r_2
                val y1: Int = b_2.y(1)
                editor.EditorScreen(y1, composerInstance)
            }
            1 -> {
                val y1: Int = b_2.y(1)
                editor.DurationLabel(y1, value as r_2)
            }
            2 -> {
                val y1: Int = b_2.y(1)
                editor.ResetButton(y1, value as r_2)
            }
            3 -> {
                val y1: Int = b_2.y(1)
                editor.PlaybackToggleButton(y1, value as r_2)
            }
            4 -> {
                val y1: Int = b_2.y(1)
                editor.DeleteButtons(y1, value as r_2)
            }
            5 -> {
                val y1: Int = b_2.y(1)
                editor.AddDeleteBeatRow(y1, value as r_2)
            }
            6 -> {
                val y1: Int = b_2.y(1)
                editor.BackButton(y1, value as r_2)
            }
            7 -> {
                val y1: Int = b_2.y(1)
                editor.EditorContent(y1, value as r_2)
            }
            8 -> {
                val y1: Int = b_2.y(1)
                editor.ButtonsSection(y1, value as r_2)
            }
            9 -> {
                // Each offset packs the raw bits of x in its high 32 bits and y in its low 32
                // bits. For example, x = 1.0f puts 0x3F800000 in the high half.
                val points: List<ComposeOffset> = value as List<ComposeOffset>
                val state: BeatEditorState = editor.state
                val xs: MutableList<Float> = mutableListOf<Float>()

                for (key in points) {
                    xs.add(Float.fromBits((key.a shr 32).toInt()))
                }

                // The second pass reads the points in the same order, so xs[i] and ys[i] always
                // come from the same point.
                val ys: MutableList<Float> = mutableListOf<Float>()

                for (key in points) {
                    ys.add(
                        Float.fromBits((key.a and 4294967295L).toInt())
                    )
                }

                (state.xValues as ObservableValue).setValue(xs)
                (state.yValues as ObservableValue).setValue(ys)
            }
            10 -> {
                val y1: Int = b_2.y(1)
                editor.PointsEditor(y1, value as r_2)
            }
            11 -> {
                val y1: Int = b_2.y(1)
                editor.InfoSection(y1, value as r_2)
            }
            else -> {
                val composerInstance: r_2 = value as r_2
                val y1: Int = b_2.y(1)
                editor.PrimaryButton(y1, composerInstance)
            }
        }
        return y_2.a
    }
}
