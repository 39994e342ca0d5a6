// Reaches kotlin-reflect members that Kotlin code outside it can't name (internal, or file facades), for the reflectcore and ids stand-ins.
package reflectcore;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public final class ReflectAccess {
    private ReflectAccess() {}

    static ClassData readClassData(DeserializedDescriptorResolver resolver, KotlinJvmBinaryClass klass) {
        return resolver.readClassData$org_jetbrains_kotlin_descriptors_jvm(klass);
    }

    static KotlinJvmBinaryClass findKotlinClass(KotlinClassFinder finder, ClassId classId, MetadataVersion version) {
        return KotlinClassFinderKt.findKotlinClass(finder, classId, version);
    }

    static MemberSignature memberSignature(String nameAndDesc) {
        // The whole name-and-descriptor string goes in as the name with an empty descriptor;
        // fromMethodNameAndDesc joins the two, so the signature is the string unchanged.
        return MemberSignature.Companion.fromMethodNameAndDesc(nameAndDesc, "");
    }

    public static ClassId classIdOf(Class<?> klass) {
        return ReflectClassUtilKt.getClassId(klass);
    }
}
