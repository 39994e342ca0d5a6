// Stands in for Glide's ResourceRecycler.ResourceRecyclerCallback (private there): message 1 recycles its Resource on the main looper.
package app.ui4

import android.os.Handler
import android.os.Message
import com.bumptech.glide.load.engine.Resource

class HandlerCallback(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 1) return false
        (msg.obj as Resource<*>).recycle()
        return true
    }
}
