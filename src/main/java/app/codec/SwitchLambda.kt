/*
 * Applies one captured Long to the argument of invoke, with caseId picking what that means:
 * setting the minimum fetch interval on a Firebase Remote Config settings builder, returning
 * j(value), passing a d1_2 to canvas.a, registering a C through k.e, writing eight bytes into a
 * buffer, or storing it in p_2.e. Each branch first casts arg to the type it needs, so a
 * mismatched argument fails with ClassCastException before anything is changed.
 */
package app.codec

import B.d1_2
import X.B_2
import X.C
import X.D_2
import Y0.k
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.ktor.network.sockets.p_2
import n1.j
import v0.c_2
import y0.l_2

class SwitchLambda(val value: Long, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val builder = arg as FirebaseRemoteConfigSettings.Builder
                builder.setMinimumFetchIntervalInSeconds(value)
                return Unit
            }
            1 -> {
                // The cast only checks the argument's type; branches 1 to 4 all return j(value)
                // alike.
                arg as n1.c_2
                return j(value)
            }
            2 -> {
                arg as n1.c_2
                return j(value)
            }
            3 -> {
                arg as n1.c_2
                return j(value)
            }
            4 -> {
                arg as n1.c_2
                return j(value)
            }
            5 -> {
                val canvas = arg as c_2
                // Shifting right by 32 keeps the high half of the packed Long from e(), whose bits
                // are read as a Float and halved to give r.
                val r = Float.fromBits(canvas.r.e().shr(32).toInt()) / 2.0f
                val shape = I0.c_2.p(canvas, r)
                val blockIndex = l_2(value, 5)
                return canvas.a(d1_2(r, shape, blockIndex, 2))
            }
            6 -> {
                val receiver = arg as k
                val key = D_2.c
                val handle = M.D_2.Cursor
                val anchor = B_2.Middle
                receiver.e(key, C(handle, value, anchor, true))
                return Unit
            }
            7 -> {
                val buffer = arg as mc.a_2
                // Bytes go into acc.a from index acc.c; for value 0x0102030405060708 they land as
                // 01 through 08 in that order, then acc.c and buffer.t both advance by 8 so the
                // next write follows them.
                val acc = buffer.x(8)
                val data = acc.a
                val offset = acc.c
                // Big-endian write of the 64-bit value
                data[offset] = (value ushr 56 and 0xFFL).toByte()
                data[offset + 1] = (value ushr 48 and 0xFFL).toByte()
                data[offset + 2] = (value ushr 40 and 0xFFL).toByte()
                data[offset + 3] = (value ushr 32 and 0xFFL).toByte()
                data[offset + 4] = (value ushr 24 and 0xFFL).toByte()
                data[offset + 5] = (value ushr 16 and 0xFFL).toByte()
                data[offset + 6] = (value ushr 8 and 0xFFL).toByte()
                data[offset + 7] = (value and 0xFFL).toByte()
                acc.c = offset + 8
                buffer.t += 8L
                return Unit
            }
            else -> {
                // Every caseId outside 0..7, negatives included, lands here.
                val options = arg as p_2
                options.e = value
                return Unit
            }
        }
    }
}
