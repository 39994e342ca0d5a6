package model

import kotlinx.serialization.Serializable

/**
 * Download/load state of an asset. The first three are in the order WatermarkPanel's panels read by
 * ordinal (0 progress, 1 their content, 2 the failure): None (not loaded yet), success, failed.
 */
@Serializable
enum class LoadState {
    None,
    success,
    failed,
    loading,
    unknown,
}
