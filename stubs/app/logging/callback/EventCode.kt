// Stands in for the merged lambda (kind 9) that Play Billing's logger hands the transport as its schedule callback: the result is not used.
package app.logging.callback

import com.google.android.datatransport.TransportScheduleCallback

class EventCode(@JvmField val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {}
}
