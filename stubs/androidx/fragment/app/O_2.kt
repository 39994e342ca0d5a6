// Stands in for androidx.fragment.app.FragmentActivity (R8 name androidx.fragment.app.O_2), the activity
// that Glide's FrameWaiter (p4.f_2) registers with; androidx.fragment.app.j0_2 is its FragmentManager.
package androidx.fragment.app

typealias O_2 = FragmentActivity

typealias j0_2 = FragmentManager
