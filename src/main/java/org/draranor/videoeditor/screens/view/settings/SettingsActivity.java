/*
 * Shows the settings layout and gives a new SettingsFragment, with the R.id.settings container id,
 * to a record built from the activity's fragment manager. Purchases picked in the purchase dialog
 * go straight to the shared BillingManager.
 */
package org.draranor.videoeditor.screens.view.settings;

import android.os.Bundle;

import c.m.d.b0;
import c.m.d.k0;

import com.draranor.video_editor.R;

import app.payment.billing.manager.BillingManager;

import k.b.g.h.c.b.PurchaseDialog;
import k.b.g.h.e.o.SettingsFragment;

import org.draranor.videoeditor.screens.common.controller.BaseActivity;

public class SettingsActivity extends BaseActivity implements PurchaseDialog.Listener {
    @Override
    public void onPurchase(String productId) {
        BillingManager billingManager = BillingManager.instance;
        // BillingManager.instance must be set before any purchase. Otherwise onPurchase throws
        // IllegalStateException instead of launching the flow.
        if (billingManager == null) {
            throw new IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate.");
        }
        billingManager.launchPurchase(this, productId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        b0 supportFragmentManager = d0();
        k0 backStackRecord = new c.m.d.a(supportFragmentManager);
        backStackRecord.j(R.id.settings, new SettingsFragment(), null);
        backStackRecord.d();
        c.b.k.a supportActionBar = i0();
        // The action-bar call is skipped when the theme provides no action bar.
        if (supportActionBar != null) {
            supportActionBar.n(true);
        }
    }
}
