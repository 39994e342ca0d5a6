// Stands in for R8's merged holder Fc.d_2 where it holds kotlin-reflect's NameResolverUtilKt:
// t(nameResolver, index) is getName, p(nameResolver, index) getClassId.
package Fc;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;

public final class d_2 {
    private d_2() {
    }

    public static Name t(NameResolver nameResolver, int index) {
        return NameResolverUtilKt.getName(nameResolver, index);
    }

    public static ClassId p(NameResolver nameResolver, int index) {
        return NameResolverUtilKt.getClassId(nameResolver, index);
    }
}
