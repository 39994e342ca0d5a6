package com.draranor.billing.db

import callbacks.BaseDatabase
import dispatch.BillingDao

abstract class BillingDb : BaseDatabase() {

    /**
     * Each subclass supplies the DAO that belongs to this database.
     */
    abstract fun billingDao(): BillingDao

    companion object {

        // versionHolder = app.io.AppUtils(24): that merged class is not in the build yet; nothing reads it.

        // For Singleton instantiation
        @Volatile
        @JvmField
        var instance: BillingDb? = null

    }
}
