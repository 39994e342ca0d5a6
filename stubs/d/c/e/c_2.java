// Stands in for com.google.gson.FieldNamingPolicy under its shrunk name d.c.e.c_2 (IDENTITY only).
package d.c.e;

import com.google.gson.FieldNamingPolicy;

public final class c_2 {
    public static final c_2 IDENTITY = new c_2(FieldNamingPolicy.IDENTITY);
    public final FieldNamingPolicy policy;

    private c_2(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
