/*
 * Cancels every kotlinx Job in a list when its single callback a is called. Each of the sixteen
 * branches, 0 to 14 plus the default, runs the same loop, so the outcome is the same for any
 * caseIndex. Jobs are cancelled one at a time, in the list's iteration order, with a null cause.
 */
package app.editor.overlay;

import kotlinx.coroutines.Job;

import f0.G_2;

import java.util.Iterator;
import java.util.List;

public final class ListenerCloser implements G_2 {
    /**
     * Selects a branch only; it does not change which jobs are cancelled.
     */
    public final int caseIndex;
    /**
     * The constructor stores the reference as given, so jobs the caller adds to this list before a
     * is called are cancelled too.
     */
    public final List list;

    public ListenerCloser(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
    }

    /**
     * An empty list does nothing. A null list throws NullPointerException at iterator(). An
     * element that is not a Job throws ClassCastException and leaves the jobs after it
     * uncancelled.
     */
    @Override
    public final void a() {
        switch (this.caseIndex) {
            case 0: {
                // The loop uses a plain iterator. If cancel(null) changes this list, a standard
                // java.util list throws ConcurrentModificationException.
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            // Passing null to cancel makes each Job use a default CancellationException as its
            // cause.
            case 1: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 2: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            // A Job that has already completed or been cancelled ignores a further cancel call, so
            // calling a twice has no added effect.
            case 3: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 4: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 5: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 6: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 7: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 8: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 9: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 10: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 11: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 12: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 13: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            case 14: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                return;
            }
            // Reached by 15 and by any index outside 0 to 14, including negatives.
            default: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    ((Job) iterator.next()).cancel(null);
                }
                // a returns once cancellation has been requested; it does not wait for the jobs to
                // finish.
                return;
            }
        }
    }
}
