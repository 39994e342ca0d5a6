// Stands in for androidx.appcompat.app.ActionBar under the old app's shrunk name c.b.k.a:
// f() = hide, n(on) = setDisplayHomeAsUpEnabled.
package c.b.k;

import androidx.appcompat.app.ActionBar;

public final class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void f() {
        bar.hide();
    }

    public void n(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
