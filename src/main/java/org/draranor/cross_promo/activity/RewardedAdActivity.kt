package org.draranor.cross_promo.activity

import android.view.View
import androidx.activity.ComponentActivity

/**
 * The rewarded ad's screen, written from its one caller (ClickDispatcher's last kind hands it a
 * click): nothing tells more, so a click closes it without the reward (RewardedAdResultContract
 * reads only RESULT_OK as earned).
 */
class RewardedAdActivity : ComponentActivity() {
    companion object {
        @JvmStatic
        fun handleClick(activity: RewardedAdActivity, view: View) = activity.finish()
    }
}
