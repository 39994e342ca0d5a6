/*
 * Bundles unrelated one-argument operations into one function object, where kind picks the branch
 * and label feeds it. Kinds 0, 1, 2 and 8 test a Track, 4 and 7 take a string, 5 hashes its input
 * into a byte array, and the rest return Unit. Each branch casts its untyped argument, so a
 * mismatched type throws ClassCastException.
 */
package app.promo

import app.model.Track
import org.draranor.cross_promo.helpers.CrossPromoAd
import java.nio.ByteBuffer
import java.security.MessageDigest

class PromoTask(private val label: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 matches on the track's source id, while kinds 1, 2 and 8 match on the track's
            // own label.
            0 -> (p1 as Track).source.id == label
            1, 2, 8 -> (p1 as Track).label== label
            3 -> {
                val receiver = p1 as Y0.k
                Y0.t_2.j.a(receiver, Y0.e_2())
                Y0.t_2.d.a(receiver, label)
                receiver.e(Y0.j.u, Y0.a_2(null, X.p_2(12)))
                Unit
            }
            4 -> {
                val line = p1 as String
                // Blank lines keep the longer of themselves and the prefix; others get the prefix.
                if (line.isBlank()) {
                    // For example, with label "ab": "   " is kept as it is, " " becomes "ab", and
                    // "x" becomes "abx".
                    if (line.length >= label.length) line else label
                } else {
                    label + line
                }
            }
            5 -> {
                // The label names the digest algorithm, and an unknown name makes getInstance
                // throw.
                val messageDigest = MessageDigest.getInstance(label)!!
                val buffer = io.ktor.network.util.a_2.a.r() as ByteBuffer
                try {
                    while (true) {
                        if ((p1 as mc.i_2).w()) break
                        val remainingBefore = buffer.remaining()
                        mc.j.e(p1, buffer)
                        val remainingAfter = buffer.remaining()
                        if (remainingBefore - remainingAfter == -1) break
                        // Flip exposes only the bytes just read for hashing, and clear resets the
                        // buffer for the next read.
                        buffer.flip()
                        messageDigest.update(buffer)
                        buffer.clear()
                    }
                    messageDigest.digest()
                } finally {
                    // This runs even when reading or hashing throws, so the buffer taken before
                    // the loop is always handed back.
                    io.ktor.network.util.a_2.a.V(buffer)
                }
            }
            6 -> {
                val receiver = p1 as Y0.k
                Y0.w_2.b(receiver, label)
                Y0.w_2.c(receiver, 5)
                Unit
            }
            7 -> CrossPromoAd.joinPathSuffix(label, p1 as String)
            else -> {
                val receiver = p1 as Y0.k
                Y0.w_2.b(receiver, label)
                Y0.w_2.c(receiver, 5)
                Unit
            }
        }
    }
}
