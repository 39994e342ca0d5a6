package products

/**
 * A store product as the purchase screen lists it: its SKU, price in micros and currency, the
 * price as the store formats it, and its free trial period (ISO 8601, such as "P7D"; null or empty
 * without a trial).
 */
data class Product(
    val sku: String,
    val priceMicros: Long,
    val currencyCode: String,
    val formattedPrice: String,
    val freeTrialPeriod: String?
)
