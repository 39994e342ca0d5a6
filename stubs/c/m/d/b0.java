// Stands in for androidx.fragment.app.FragmentManager under the old app's shrunk name c.m.d.b0.
package c.m.d;

import androidx.fragment.app.FragmentManager;

public final class b0 {
    public final FragmentManager manager;

    public b0(FragmentManager manager) {
        this.manager = manager;
    }
}
