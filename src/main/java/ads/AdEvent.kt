package ads

/** A rewarded ad's result: its status code, 5 when the ad is dismissed (MultiCaseLambda kind 10). */
class AdEvent(val code: Int)
