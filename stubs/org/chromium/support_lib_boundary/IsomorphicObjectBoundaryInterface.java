// Stands in for Chromium's support-library boundary interface (shipped with androidx.webkit, which
// Maven Central does not serve): an object that keeps one peer on the app's side.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
