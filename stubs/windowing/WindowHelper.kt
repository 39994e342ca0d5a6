// Stands in for an unidentified library class (R8 name windowing.WindowHelper) that app/render/TaskDispatcher kind 8 attaches.
package windowing

interface WindowHelper {
    fun attach()

    companion object {
        fun attach(helper: WindowHelper) = helper.attach()
    }
}
