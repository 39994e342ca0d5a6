package com.draranor.billing.db

import callbacks.BaseDatabase
import dispatch.BillingDao
import app.io.AppUtils

abstract class BillingDb : BaseDatabase() {

    /**
     * Each subclass supplies the DAO that belongs to this database.
     */
    abstract fun billingDao(): BillingDao

    companion object {

        private val versionHolder = AppUtils(24)

        // For Singleton instantiation
        @Volatile
        private var instance: BillingDb? = null

    }
}
