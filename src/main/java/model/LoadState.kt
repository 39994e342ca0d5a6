package model

import kotlinx.serialization.Serializable

/** Download/load state of an asset. */
@Serializable
enum class LoadState {
    None,
    unknown,
    loading,
    success,
    failed,
}
