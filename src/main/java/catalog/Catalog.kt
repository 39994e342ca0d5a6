package catalog

import androidx.compose.runtime.mutableStateOf
import products.Product

/**
 * The products the store answered: [productsState] for the purchase screen (null until a query
 * answers), [skuDetails] each product's details as the store sent them (JSON), by SKU, which a
 * purchase hands to the billing manager, and [periods] each SKU's billing period ("WEEKLY",
 * "MONTHLY", "YEARLY").
 */
object Catalog {
    val productsState = mutableStateOf<List<Product>?>(null)
    val skuDetails = HashMap<String, String>()
    val periods = HashMap<String, String>()
}
