/*
 * Subclass of bb.h_2 that adds no behaviour: its one constructor forwards source, context,
 * capacity, buffer flag and both overflow settings unchanged.
 */
package Ab;

import Ya.L_2;

public final class d_2 extends bb.h_2 {
    public d_2(
            kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor source,
            Ya.i_2 context,
            Za.h_2 capacity,
            boolean conflatedBufferOnly,
            int onOverflow,
            L_2 onBufferOverflow) {
        super(source, context, capacity, conflatedBufferOnly, onOverflow, onBufferOverflow);
    }
}
