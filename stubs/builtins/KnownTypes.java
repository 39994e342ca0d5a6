// Stands in for kotlin-reflect's SpecialJvmAnnotations under the name builtins.KnownTypes: the
// wrapper annotation is java.lang.annotation.Repeatable's class id (reached from Java, where the
// library's getter is visible).
package builtins;

import kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class KnownTypes {
    public static final ClassId wrapperAnnotation = SpecialJvmAnnotations.INSTANCE.getJAVA_LANG_ANNOTATION_REPEATABLE();

    private KnownTypes() {
    }
}
