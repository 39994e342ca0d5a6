/*
 * Zero-argument action that drives playback on the EditorViewModel2 held in an EditorPanelHolder's
 * fourth field. Index 0 seeks back by timeOffset. Indexes 1 and 3 start playback, and 2 and 4 stop
 * it. Any other index seeks forward by timeOffset. Backward seeks are clamped at 0 and forward
 * seeks at totalTime.
 */
package effect;

import app.state.ObservableValue;

import editor.compose.EditorPanelHolder;

import kotlin.jvm.functions.Function0;

import ua.y_2;

public final class TimerAction implements Function0 {
    public final int timerIndex;
    public final EditorPanelHolder timerOwner;

    public TimerAction(EditorPanelHolder editorPanelHolder, int i) {
        this.timerIndex = i;
        this.timerOwner = editorPanelHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.timerIndex) {
            case 0:
                // fourth is cast on every call, so it must hold an EditorViewModel2 when invoke
                // runs.
                EditorViewModel2 editorViewModel2 = (EditorViewModel2) this.timerOwner.fourth;
                ObservableValue currentTimeValue = editorViewModel2.currentTime;
                long jLongValue = ((Number) currentTimeValue.getValue()).longValue();
                long j = editorViewModel2.timeOffset;
                // Clamps at zero: current 3000 with offset 5000 gives -2000, so the seek goes to
                // 0, while current 8000 seeks to 3000. Backward seeks pass false as the second
                // argument.
                if (jLongValue - j >= 0) {
                    // currentTime is read again here rather than reusing jLongValue, so the target
                    // uses the value at the moment of the seek.
                    editorViewModel2.seekTo(((Number) currentTimeValue.getValue()).longValue() - j, false);
                } else {
                    editorViewModel2.seekTo(0L, false);
                }
                return y_2.a;
            case 1:
                ((EditorViewModel2) this.timerOwner.fourth).startPlayback();
                return y_2.a;
            case 2:
                ((EditorViewModel2) this.timerOwner.fourth).stopPlayback();
                return y_2.a;
            case 3:
                ((EditorViewModel2) this.timerOwner.fourth).startPlayback();
                return y_2.a;
            case 4:
                ((EditorViewModel2) this.timerOwner.fourth).stopPlayback();
                return y_2.a;
            default:
                EditorViewModel2 editorViewModel22 = (EditorViewModel2) this.timerOwner.fourth;
                ObservableValue currentTimeValue2 = editorViewModel22.currentTime;
                long jLongValue2 = ((Number) currentTimeValue2.getValue()).longValue();
                long j2 = editorViewModel22.timeOffset;
                ObservableValue totalTimeValue = editorViewModel22.totalTime;
                // Clamps at the end: current 8000, offset 5000 and total 10000 give 13000, so the
                // seek goes to 10000. Forward seeks pass true.
                if (jLongValue2 + j2 <= ((Number) totalTimeValue.getValue()).longValue()) {
                    editorViewModel22.seekTo(((Number) currentTimeValue2.getValue()).longValue() + j2, true);
                } else {
                    editorViewModel22.seekTo(((Number) totalTimeValue.getValue()).longValue(), true);
                }
                return y_2.a;
        }
    }
}
