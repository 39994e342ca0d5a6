package lazyitems

import app.draft2.FilterDraftModel
import kotlinx.coroutines.CoroutineScope

/** The filter intensity slider's change (cross_promo MultiCaseLambda kind 10), launched in the filter view model's scope: the item takes the intensity. */
class FilterIntensityJob(
    private val item: FilterDraftModel, private val intensity: Float,
    @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.filterIntensity = intensity
    }
}
