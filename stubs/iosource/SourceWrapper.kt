// Stands in for okio's PeekSource under the R8 name iosource.SourceWrapper (app/render/TaskDispatcher kind 15): reads ahead without consuming.
package iosource

import okio.BufferedSource
import okio.Source

class SourceWrapper(upstream: BufferedSource) : Source by upstream.peek()
