/*
 * Replaces every stored purchase with the given list, inside one Room transaction: the table is
 * emptied, then each purchase is written as its token and JSON.
 */
package billing

import com.android.billingclient.api.Purchase
import com.draranor.billing.db.BillingDb_Impl
import data.BillingDao

/**
 * The billing DAO's implementation (what Room generates; its processor can't read this build's
 * Kotlin metadata).
 */
class BillingRecords(db: BillingDb_Impl) : BillingDao(db) {
    override fun replacePurchases(purchases: List<Purchase>) {
        // The transaction keeps the delete and inserts together, so a failure restores the old
        // rows.
        database.runInTransaction {
            val delete = database.compileStatement("DELETE FROM purchase_table")
            delete.executeUpdateDelete()
            // Compiled once and rebound per purchase; a duplicate token keeps the later purchase.
            val insert = database.compileStatement("INSERT OR REPLACE INTO purchase_table (purchaseToken, json) VALUES (?, ?)")
            for (purchase in purchases) {
                insert.bindString(1, purchase.purchaseToken)
                insert.bindString(2, purchase.originalJson)
                insert.executeInsert()
            }
        }
    }
}
