package model

/** Whether the user is on the free plan or has subscribed. */
enum class SubscriptionStatus {
    FREE,
    SUBSCRIBED
}
