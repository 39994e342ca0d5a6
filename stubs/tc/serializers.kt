// Stand in for kotlinx.serialization's built-in primitive serializers under their shrunk names:
// tc.C.a = Float.serializer(), tc.L_2.a = Int.serializer(), tc.Q_2.a = Long.serializer(),
// tc.q0_2.a = String.serializer().
package tc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object C {
    @JvmField
    val a: KSerializer<Float> = Float.serializer()
}

object L_2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}

object Q_2 {
    @JvmField
    val a: KSerializer<Long> = Long.serializer()
}

object q0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
