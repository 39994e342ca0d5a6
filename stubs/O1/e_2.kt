// Stands in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
// (R8 name O1.e_2).
package O1

typealias e_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
