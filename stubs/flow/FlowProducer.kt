// Stands in for kotlinx.coroutines' ProducerScope of Remote Config's configUpdates flow.
package flow

import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.channels.ProducerScope

typealias FlowProducer = ProducerScope<ConfigUpdate>
