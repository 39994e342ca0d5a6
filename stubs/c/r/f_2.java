// Stands in for androidx.preference.PreferenceFragmentCompat under the old app's shrunk name c.r.f_2
// (its members keep their real names).
package c.r;

import androidx.preference.PreferenceFragmentCompat;

public abstract class f_2 extends PreferenceFragmentCompat {
}
