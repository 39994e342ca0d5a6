/*
 * Wraps one deferred playback action in a Function0. The kind picks what runs, target is the
 * object it acts on, and offset is the time or position it passes along.
 */
package app.editor3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import layout.ColorUtils;
import layout.PositionMapper;
import ranges.RangeUtils;
import app.editor.timeline.EditorTimelineView;

public final class EditorDeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final long offset;

    public EditorDeferredAction(Object obj, long j, int i) {
        kind = i;
        target = obj;
        offset = j;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object obj = target;
        switch (i) {
            case 0:
                ((EditorViewModel) obj).seekTo(offset);
                return unit;
            case 1:
                // Returns the mapped position rather than Unit, so only this kind yields a value
                // to use.
                return ((PositionMapper) ((ColorUtils) obj)).mapPosition(offset);
            default:
                EditorTimelineView editorTimelineView = (EditorTimelineView) obj;
                long longValue = ((Number) editorTimelineView.getState().playhead.getValue()).longValue() + offset;
                EditorViewModel editorViewModel = editorTimelineView.listener;
                // The new playhead is the current one plus the offset, clamped to the project
                // length. With a duration of 10000, a playhead of 2000 and an offset of -3000 give
                // 0, while 9500 plus 1000 gives 10000.
                long q = RangeUtils.clamp(longValue, 0L, editorViewModel.getProjectDurationMs());
                editorViewModel.setPlayhead(q);
                // The same clamped value goes into the stored playhead and to the player, keeping
                // the two in step.
                editorViewModel.seekPlayer(q, false);
                return unit;
        }
    }
}
