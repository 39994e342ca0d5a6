// Stands in for datatransport's clocks as R8 merged them (J2.c_2, by kind): 11 is UptimeClock, any
// other (12) WallTimeClock; each hands on to the library's own.
package J2

import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock

class c_2(kind: Int) : Clock {
    private val clock: Clock = if (kind == 11) UptimeClock() else WallTimeClock()

    override fun getTime(): Long = clock.time
}
