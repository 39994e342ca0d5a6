// Not a library class: how the qb.* adapters reach kotlin-reflect's MemberSignature and ErrorValue
// companions (Kotlin sees these metadata-less classes' companion as a nested type, Java as the field).
package qb;

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;

public final class MemberSignatures {
    private MemberSignatures() {
    }

    /** A signature from its text (fromMethodNameAndDesc joins name and desc with nothing between). */
    public static MemberSignature of(String signature) {
        return MemberSignature.Companion.fromMethodNameAndDesc(signature, "");
    }

    public static MemberSignature fromJvm(JvmMemberSignature signature) {
        return MemberSignature.Companion.fromJvmMemberSignature(signature);
    }

    public static ErrorValue error(String message) {
        return ErrorValue.Companion.create(message);
    }
}
