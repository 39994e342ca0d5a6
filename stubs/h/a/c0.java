// Stands in for kotlinx.coroutines.CoroutineScope under the old app's shrunk name h.a.c0.
package h.a;

import kotlinx.coroutines.CoroutineScope;

public interface c0 extends CoroutineScope {
}
