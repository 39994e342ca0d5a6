package products

/**
 * One store product as the billing query describes it: for a subscription the base plan's period
 * and price, the free-trial period and the introductory offer; for a one-time product its price.
 * The product's details text and JSON, and the offer token a purchase uses, come with it.
 */
data class ProductInfo(
    val title: String,
    val type: String,
    val productId: String,
    val freeTrialPeriod: String,
    val billingPeriod: String,
    val price: String,
    val originalPrice: String,
    val currencyCode: String,
    val introductoryPrice: String,
    val introductoryPeriod: String,
    val introductoryCycles: Int,
    val priceMicros: Long,
    val introductoryPriceMicros: Long,
    val details: String,
    val iconUrl: String,
    val description: String,
    val purchased: Boolean,
    val json: String,
    val offerToken: String
)

/** One pricing phase of a subscription offer; empty when the offer has no such phase. */
data class PhaseInfo(
    val cycleCount: Int = 0,
    val billingPeriod: String = "",
    val recurrenceMode: Int = 0,
    val formattedPrice: String = "",
    val priceMicros: Long = 0L,
    val currencyCode: String = ""
)

/** Which products a plan sells: the lifetime purchase or the subscriptions. */
enum class PlanKind {
    LIFETIME,
    SUBSCRIPTION
}
