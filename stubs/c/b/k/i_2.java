// Stands in for androidx.appcompat.app.AppCompatActivity under the old app's shrunk name c.b.k.i_2:
// i0() = getSupportActionBar, d0() = getSupportFragmentManager (each under its shrunk type). The old
// app hands its screens to ad loaders as lifecycle owners (c.p.k_2): the screen's lifecycle is a
// c.p.f_2 (a LifecycleRegistry, so the activity's own lifecycle events reach it).
package c.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c.m.d.b0;
import c.p.f_2;
import c.p.k_2;

public class i_2 extends AppCompatActivity implements k_2 {
    private f_2 lifecycle;

    @Override
    public f_2 getLifecycle() {
        // Called from the activity's constructor already, before this class's fields are set.
        if (lifecycle == null) {
            lifecycle = new f_2(this);
        }
        return lifecycle;
    }

    public a i0() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a(bar);
    }

    public b0 d0() {
        return new b0(getSupportFragmentManager());
    }
}
