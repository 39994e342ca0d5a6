package rewards

/** What a rewarded ad unlocks once its reward is earned (cross_promo MultiCaseLambda kind 19): the reward item and the action run then. */
class RewardCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int, val item: Any?, private val onSuccess: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? = onSuccess()
}
