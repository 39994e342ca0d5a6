// Not a library member: qb.s_2 (kotlin-reflect's MemberSignature) built from its text, as the
// compiled-form code calls its constructor (private in the library); see qb.MemberSignatures.
package qb.text

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

fun s_2(signature: String): MemberSignature = qb.MemberSignatures.of(signature)
