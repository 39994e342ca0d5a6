package data

import com.android.billingclient.api.Purchase
import storage.Database

/**
 * The billing database's DAO: [database] is the Room database it reads; product_table holds the
 * store's products and purchase_table the user's purchases, each as its JSON.
 */
abstract class BillingDao(val database: Database) {
    /** Replaces the stored purchases with [purchases]. */
    abstract fun replacePurchases(purchases: List<Purchase>)
}
