// Stands in for androidx.appcompat.app.AppCompatActivity under the old app's shrunk name c.b.k.i_2:
// i0() = getSupportActionBar, d0() = getSupportFragmentManager (each under its shrunk type). The old
// app hands its screens to ad loaders as lifecycle owners (c.p.k_2).
package c.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c.m.d.b0;
import c.p.k_2;

public class i_2 extends AppCompatActivity implements k_2 {
    public a i0() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a(bar);
    }

    public b0 d0() {
        return new b0(getSupportFragmentManager());
    }
}
