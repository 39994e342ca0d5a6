// Stands in for Glide's StateVerifier (R8 name x4.d_2), which has no public constructor: holds one of Glide's.
package x4;

import com.bumptech.glide.util.pool.StateVerifier;

public final class d_2 {
    public final StateVerifier verifier = StateVerifier.newInstance();
}
