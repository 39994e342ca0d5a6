/*
 * Supplies the concrete BillingDb: it hands out one BillingDao built lazily over this database,
 * and answers the setup hooks that BaseDatabase calls with fixed values. Only two tables,
 * product_table and purchase_table, are passed on, and no shadow tables, views, auto-migration
 * specs or real type converters are declared.
 */
package com.draranor.billing.db

import A2.l_2
import androidx.room.migration.AutoMigrationSpec
import billing.BillingRecords
import kotlin.reflect.KClass
import callbacks.OpenHelperFactory
import dispatch.BillingDao
import dispatch.OpenHelperImpl

class BillingDb_Impl : BillingDb() {
  /**
   * Built on the first billingDao() call and reused after that, so every caller shares one
   * BillingRecords instance.
   */
  private val billingDaoLazy: Lazy<BillingDao> =
    lazy { BillingRecords(this@BillingDb_Impl) } // DispatchCallable kind 24 (not in the build)

  override fun createTypeConverters(map: LinkedHashMap<Any, Any>): List<Any> {
    return ArrayList<Any>()
  }

  override fun createInvalidationTracker(): l_2 {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return l_2(this, _shadowTablesMap, _viewTables, "product_table",
        "purchase_table")
  }

  override fun createOpenHelper(): OpenHelperFactory {
      return OpenHelperImpl(this)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getTypeConverters(): LinkedHashMap<Any, Any> {
    val _typeConvertersMap: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    // The only entry maps BillingDao's class to an empty list, so no converters are declared for
    // it.
    _typeConvertersMap.put(BillingDao::class, emptyList<Any>())
    return _typeConvertersMap
  }

  public override fun billingDao(): BillingDao  = billingDaoLazy.value

  /** The old app's DAO, which CustomApplication creates once and keeps here. */
  @JvmField
  var billingDao: app.payment.billing.dao.BillingDao? = null
}
