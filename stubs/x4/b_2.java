// Stands in for Glide's FactoryPools.Poolable (R8 name x4.b_2): getVerifier under R8's name d, handed on.
package x4;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public interface b_2 extends FactoryPools.Poolable {
    d_2 d();

    @Override
    default StateVerifier getVerifier() {
        return d().verifier;
    }
}
