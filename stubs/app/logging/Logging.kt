// Stands in for the data transport's Event (LogEvent: Event.ofData, whose priority is DEFAULT) and Priority (LogSource) as Play Billing's logger (ValueWriter) builds its events.
package app.logging

import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority

typealias LogSource = Priority

@Suppress("UNUSED_PARAMETER")
fun <T> LogEvent(data: T, priority: Priority): Event<T> = Event.ofData(data)
