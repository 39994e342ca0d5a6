// Stands in for Compose UI's PopupLayout frame callback (R8 name r1.d_2; its `u` is the empty
// onFrame lambda that the popup's location poll waits on: withFrameNanos { }).
package r1

object d_2 {
    @JvmField
    val u: (Long) -> Unit = {}
}
