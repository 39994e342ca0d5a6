// Stands in for the runnable of DatabaseReference.setValue under the old app's shrunk name
// d.c.d.q.e_2: writes the value at the reference's path and completes the write's task.
package d.c.d.q;

import d.c.d.q.x.m;

public final class e_2 implements Runnable {
    public final f_2 reference;
    public final m value;
    public final d.c.d.q.v.v0.f_2 completion;

    public e_2(f_2 reference, m value, d.c.d.q.v.v0.f_2 completion) {
        this.reference = reference;
        this.value = value;
        this.completion = completion;
    }

    @Override
    public void run() {
        reference.a_5.write(reference.b, value, completion.source);
    }
}
