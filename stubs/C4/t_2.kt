// Stands in for datatransport's Uploader (R8 name C4.t_2), built by the Uploader factory merged into WatermarkPanel.
package C4

typealias t_2 = com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
