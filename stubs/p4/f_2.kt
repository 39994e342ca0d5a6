// Stands in for Glide's manager FrameWaiter (R8 name p4.f_2; package-private in Glide, so not handed
// on): `a` is registerSelf, which MediaHelper's no-op (DoNothingFirstFrameWaiter) implements.
package p4

interface f_2 {
    fun a(owner: androidx.fragment.app.O_2)
}
