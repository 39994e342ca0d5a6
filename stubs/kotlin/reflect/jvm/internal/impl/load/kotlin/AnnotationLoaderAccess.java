// Stands in for nothing of its own: reaches kotlin-reflect's protected
// AbstractBinaryClassAnnotationLoader.isImplicitRepeatableContainer from its package, for filters.AnnotationFilter.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class AnnotationLoaderAccess {
    private AnnotationLoaderAccess() {
    }

    public static boolean isImplicitRepeatableContainer(AbstractBinaryClassAnnotationLoader<?, ?> loader, ClassId classId) {
        return loader.isImplicitRepeatableContainer(classId);
    }
}
