// Stands in for androidx.lifecycle.LifecycleOwner under the old app's shrunk name c.p.k_2 (its ad
// loaders take the screen as one); its lifecycle is the shrunk Lifecycle c.p.f_2.
package c.p;

public interface k_2 {
    f_2 getLifecycle();
}
