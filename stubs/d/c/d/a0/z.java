// Stands in for com.google.firebase.storage.StorageTask under the old app's shrunk name d.c.d.a0.z:
// J(state, user) = tryChangeState (queued: true), z() = run, the rest is the Task it is.
package d.c.d.a0;

import d.c.b.b.k.j_2;

public abstract class z extends j_2<Object> {
    public boolean J(int state, boolean userInitiated) {
        return true;
    }

    public abstract void z();
}
