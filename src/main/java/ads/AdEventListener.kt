package ads

import android.app.Activity

/**
 * Told by the rewarded-ad manager when the user has earned the reward of the ad shown in [activity].
 */
interface AdEventListener {
    fun onRewardEarned(activity: Activity)
}
