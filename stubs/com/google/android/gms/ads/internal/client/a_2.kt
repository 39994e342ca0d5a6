// Stands in for the Play services ads utility that R8 named com.google.android.gms.ads.internal.client.a_2
// (the ads SDK is not on the class path): x is the current thread's stack trace, as SurfaceSetupJob reads it.
package com.google.android.gms.ads.internal.client

object a_2 {
    @JvmStatic
    fun x(): Array<StackTraceElement> = Thread.currentThread().stackTrace
}
