// Stands in for kotlin-reflect's PackageFragmentProviderKt (R8 name Ya.v_2): i = packageFragments
// (reached from Java; Kotlin code does not see it).
package Ya;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class v_2 {
    private v_2() {
    }

    public static List<PackageFragmentDescriptor> i(PackageFragmentProvider provider, FqName fqName) {
        return PackageFragmentProviderKt.packageFragments(provider, fqName);
    }
}
