// Stands in for R8's merged Runnable class Ac.d_2 as EditorContext builds it (kind 10, kind 29's
// reference-queue cleanup; kind 3, the task other kinds keep beside their main-looper Handler). The
// first commit holds no body for these kinds, so they do nothing.
package Ac

class d_2(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
