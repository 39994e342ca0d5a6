// Stands in for the class R8 named B.G_2 (Compose foundation's DragGestureDetectorKt, by its other callers' detectDragGestures):
// a_3 is the static field LambdaFactory 2 and 3 read only so that the class is initialised before the merged lambda runs
// (R8's class-init read); nothing reads its value.
package B

object G_2 {
    @JvmField
    val a_3: Any? = null
}
