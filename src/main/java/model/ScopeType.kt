package model

import kotlinx.serialization.Serializable

/** What a process applies to: nothing, one or several clips, locally or the whole project. */
@Serializable
enum class ScopeType {
    NONE,
    LOCAL_SINGULAR,
    LOCAL_MULTIPLE,
    GLOBAL_SINGULAR,
    GLOBAL_MULTIPLE,
}
