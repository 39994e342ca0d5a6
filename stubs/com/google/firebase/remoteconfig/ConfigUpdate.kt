// Stands in for Remote Config's ConfigUpdate and the registration lambda of its configUpdates flow (R8's a: the update goes into the flow).
package com.google.firebase.remoteconfig

import flow.FlowProducer
import kotlinx.coroutines.channels.trySendBlocking

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

class `RemoteConfigKt$configUpdates$1$registration$1` {
    companion object {
        @JvmStatic
        fun a(producer: FlowProducer?, update: ConfigUpdate?) {
            producer!!.trySendBlocking(update!!)
        }
    }
}
