package landing

import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/** Opens the landing screen from home (MultiCaseLambda's last kind runs kind 5). */
class LandingTask(val viewModel: HomeViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.uiState as LandingState).open.set(true)
    }
}
