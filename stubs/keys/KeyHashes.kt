// Stands in for the outlined tail of Updater.set(Int) (s2.a_2.q) under the name keys.KeyHashes
// (app.editor.ui.AnnotationLoader).
package keys

import f0.r_2

object KeyHashes {
    @JvmStatic
    fun apply(value: Int, composer: r_2, applied: Int, setter: Any?) = s2.a_2.q(value, composer, applied, setter)

    /** apply, as WatermarkPanel calls it */
    @JvmStatic
    fun update(value: Int, composer: r_2, applied: Int, setter: Any?) = apply(value, composer, applied, setter)
}
