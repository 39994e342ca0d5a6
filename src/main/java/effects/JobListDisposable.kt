package effects

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/** What the panels' collect effects leave on leaving (cross_promo MultiCaseLambda kinds 1, 3, 17): their jobs, cancelled. */
class JobListDisposable(val jobs: List<*>, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        for (job in jobs) (job as Job).cancel()
    }
}
