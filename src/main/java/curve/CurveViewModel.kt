package curve

import kotlinx.coroutines.flow.StateFlow
import model.LoadState

/** The tone-curve panel's model whose load state WatermarkPanel shows. */
interface CurveViewModel {
    val loadState: StateFlow<LoadState>
}
