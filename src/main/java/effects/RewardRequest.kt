package effects

/** The rewarded ad's request that DispatchRunnable's last kind receives once the reward is earned. */
class RewardRequest
