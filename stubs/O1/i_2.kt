// Stands in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26 (R8 name O1.i_2) over TaggedWrapper kind 17 as its compat provider: the library's own provider, whose calls hand on to the wrapper.
package O1

import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import app.callbacks.TaggedWrapper

class i_2(wrapper: TaggedWrapper) {
    @JvmField
    val compat = object : AccessibilityNodeProviderCompat() {
        override fun createAccessibilityNodeInfo(virtualViewId: Int) = wrapper.createNodeInfo(virtualViewId)

        override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) =
            wrapper.performAction(virtualViewId, action, arguments)

        override fun findFocus(focus: Int) = wrapper.findFocusedNode(focus)

        override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: h_2, extraDataKey: String, arguments: Bundle?) =
            wrapper.addExtraData(virtualViewId, info, extraDataKey, arguments)
    }
}
