// Stands in for ConstraintLayout's ConstraintSet (its private constraint map and attribute reader),
// ConstraintSet.Constraint and ConstraintAttribute.parse under the names MediaPickerComponent's copy
// of ConstraintLayoutStates' constraint-set reader uses; the members ConstraintSet.Constraint lacks
// under those names are in stubs/app/media/picker/PickerLibraryMembers.kt.
package constraint

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintSet
import org.xmlpull.v1.XmlPullParser

typealias ConstraintData = ConstraintSet.Constraint

class ConstraintSetData : ConstraintSet() {
    /** ConstraintSet.mConstraints */
    @Suppress("UNCHECKED_CAST")
    val constraintMap: HashMap<Int, ConstraintSet.Constraint>
        get() = ConstraintSet::class.java.getDeclaredField("mConstraints").apply { isAccessible = true }.get(this)
            as HashMap<Int, ConstraintSet.Constraint>

    companion object {
        /** ConstraintSet.fillFromAttributeList(context, attrs, override) */
        fun createConstraint(context: Context, attrs: AttributeSet, override: Boolean): ConstraintSet.Constraint =
            ConstraintSet::class.java.getDeclaredMethod("fillFromAttributeList", Context::class.java, AttributeSet::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(ConstraintSet(), context, attrs, override) as ConstraintSet.Constraint
    }
}

object CustomAttributes {
    fun parse(context: Context, parser: XmlPullParser, custom: HashMap<String, ConstraintAttribute>) {
        ConstraintAttribute.parse(context, parser, custom)
    }
}
