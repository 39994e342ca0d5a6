// Stands in for androidx.appcompat.app.AppCompatDelegate under the old app's shrunk name c.b.k.k_2:
// p(mode) = setDefaultNightMode.
package c.b.k;

import androidx.appcompat.app.AppCompatDelegate;

public final class k_2 {
    private k_2() {
    }

    public static void p(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
