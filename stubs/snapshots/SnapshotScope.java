// Stands in for Compose runtime's non-observable snapshot calls (Snapshot.Companion's
// getCurrentThreadSnapshot, makeCurrentNonObservable, restoreNonObservable; internal to Kotlin,
// reached from Java) with the current snapshot as a Frame whose readObserver() is its read observer.
package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotScope {
    private SnapshotScope() {
    }

    public static final class Frame {
        public final Snapshot snapshot;

        Frame(Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public Function1<Object, Unit> readObserver() {
            return snapshot.getReadObserver();
        }
    }

    public static Frame current() {
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        return snapshot == null ? null : new Frame(snapshot);
    }

    public static Snapshot enter(Frame frame) {
        return Snapshot.Companion.makeCurrentNonObservable(frame == null ? null : frame.snapshot);
    }

    public static void restore(Frame frame, Snapshot entered, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(frame == null ? null : frame.snapshot, entered, observer);
    }
}
