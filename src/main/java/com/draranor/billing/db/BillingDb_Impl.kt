package com.draranor.billing.db

import A2.l_2
import app.callbacks.DispatchCallable
import callbacks.OpenHelperFactory
import dispatch.BillingDao
import dispatch.OpenHelperImpl

class BillingDb_Impl : BillingDb() {
  /**
   * Built on first access and then reused. The default lazy mode synchronizes, so concurrent first
   * calls still create one DAO.
   */
  private val billingDaoLazy: Lazy<BillingDao> =
    lazy(DispatchCallable(this@BillingDb_Impl, 24) as () -> BillingDao)

  override fun createTypeConverters(map: LinkedHashMap<Any, Any>): List<Any> {
    return ArrayList<Any>()
  }

  override fun createInvalidationTracker(): l_2 {
    val _shadowTablesMap: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    val _viewTables: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    // Only these two tables are tracked for invalidation. No shadow or view tables are registered.
    return l_2(this, _shadowTablesMap, _viewTables, "product_table",
        "purchase_table")
  }

  override fun createOpenHelper(): OpenHelperFactory {
      return OpenHelperImpl(this)
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Any> {
    val _autoMigrationSpecsSet: LinkedHashSet<Any> = LinkedHashSet<Any>()
    return _autoMigrationSpecsSet
  }

  override fun getTypeConverters(): LinkedHashMap<Any, Any> {
    val _typeConvertersMap: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    // BillingDao is listed with no required type converters.
    _typeConvertersMap.put(BillingDao::class, emptyList<Any>())
    return _typeConvertersMap
  }

  public override fun billingDao(): BillingDao  = billingDaoLazy.value
}
