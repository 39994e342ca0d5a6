// Stands in for Compose foundation's bring-into-view request (the bounds it asks for and the
// continuation that waits until they are shown).
package request

import coroutines.CancellableWaiter

class PendingRequest(val bounds: () -> Any?, val continuation: CancellableWaiter)
