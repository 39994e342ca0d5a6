package lambdas

import app.editor3.EditorViewModel

/**
 * What a panel's reset (lambdas.TaskAction kind 1, read from WatermarkPanel.callbackMap) restores:
 * the editor, a range's two ends and a start and end value (written from that reader alone).
 */
class EditorState(
    @JvmField val viewModel: EditorViewModel,
    @JvmField val range: Pair<Float, Float>,
    @JvmField val startValue: Float,
    @JvmField val endValue: Float,
)
