// Stands in for androidx.lifecycle.LifecycleOwner under the old app's shrunk name c.p.k_2 (its ad
// loaders take the screen as one).
package c.p;

import androidx.lifecycle.LifecycleOwner;

public interface k_2 extends LifecycleOwner {
}
