// Stands in for the data transport's Transport as Play Billing's logger (ValueWriter) calls it: send(event, callback) is schedule.
package app.logging.transport

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportScheduleCallback

class EventSender(val transport: Transport<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun send(event: Event<*>, callback: TransportScheduleCallback) = transport.schedule(event as Event<Any?>, callback)
}
