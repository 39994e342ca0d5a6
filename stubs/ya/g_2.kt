// Stands in for kotlin.coroutines.CoroutineContext.Key under its shrunk name ya.g_2 (a context
// element's key, as MediaHelper kind 26, "CompositionErrorContext", is one).
package ya

import kotlin.coroutines.CoroutineContext

interface g_2 : CoroutineContext.Key<CoroutineContext.Element>
