// Stands in for androidx.activity's ActivityResultLauncher under its shrunk name d.h_2 (the permission and picker launchers of MediaHelper).
package d

typealias h_2 = androidx.activity.result.ActivityResultLauncher<Any?>
