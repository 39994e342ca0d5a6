// Stands in for androidx.fragment.app.FragmentTransaction under the old app's shrunk name c.m.d.k0:
// j(container, fragment, tag) = replace, d() = commit.
package c.m.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class k0 {
    public final FragmentTransaction transaction;

    public k0(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public k0 j(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public int d() {
        return transaction.commit();
    }
}
