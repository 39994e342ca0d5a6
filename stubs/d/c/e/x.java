// Stands in for com.google.gson.LongSerializationPolicy under its shrunk name d.c.e.x (DEFAULT only).
package d.c.e;

import com.google.gson.LongSerializationPolicy;

public final class x {
    public static final x DEFAULT = new x(LongSerializationPolicy.DEFAULT);
    public final LongSerializationPolicy policy;

    private x(LongSerializationPolicy policy) {
        this.policy = policy;
    }
}
