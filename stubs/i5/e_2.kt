// Shrunk name of Play Billing's PendingPurchasesParams (kind 0: pending one-time purchases enabled).
package i5

import com.android.billingclient.api.PendingPurchasesParams

fun e_2(kind: Int): PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
