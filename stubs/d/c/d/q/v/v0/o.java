// Stands in for com.google.firebase.database.core.utilities.encoding.CustomClassMapper under the old
// app's shrunk name d.c.d.q.v.v0.o: a.a(object) = convertToPlainJavaTypes, a map of the object's
// public fields, named by their d.c.e.b0.b_2 annotation where they carry one.
package d.c.d.q.v.v0;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class o {
    public static final o a = new o();

    private o() {
    }

    public Object a(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Map) {
            return value;
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            d.c.e.b0.b_2 name = field.getAnnotation(d.c.e.b0.b_2.class);
            try {
                fields.put(name != null ? name.value() : field.getName(), a(field.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }
}
