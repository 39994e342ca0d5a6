package app.payment.billing.dao;

import com.draranor.billing.db.BillingDb_Impl;

/** The old app's billing DAO over the billing database (its BillingManager calls no DAO member). */
public final class BillingDao_Impl implements BillingDao {
    public final BillingDb_Impl database;

    public BillingDao_Impl(BillingDb_Impl database) {
        this.database = database;
    }
}
