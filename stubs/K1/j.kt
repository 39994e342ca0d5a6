// Stands in for R8's merged thread factory K1.j as EditorContext kind 29 (its copy of Glide's
// ActiveResources) builds its single-thread executor with: a plain thread per task.
package K1

import java.util.concurrent.ThreadFactory

class j(val kind: Int) : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task)
}
