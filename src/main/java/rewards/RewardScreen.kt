package rewards

/** A rewarded-ad screen: the state container its ad result is stored in (MultiCaseLambda kind 10). */
class RewardScreen(val container: Any?)
