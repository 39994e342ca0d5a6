/*
 * Pairs the given MessageDigest with a new d_2 buffer made per instance, and d() returns that same
 * buffer on every call.
 */
package app.cache.disk;

import java.security.MessageDigest;

import x4.b_2;
import x4.d_2;

public final class DigestHolder implements b_2 {
   public final d_2 digestBuffer;
   public final MessageDigest digest;

   public DigestHolder(MessageDigest digest) {
      this.digest = digest;
      this.digestBuffer = new d_2();
   }

   @Override
   public final d_2 d() {
      return this.digestBuffer;
   }
}
