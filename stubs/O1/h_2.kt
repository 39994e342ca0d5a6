// Stands in for androidx.core's AccessibilityNodeInfoCompat (R8 name O1.h_2).
package O1

typealias h_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
