// Stands in for library members that MediaPickerComponent's merged copies reach under other names
// (ConstraintSet.Constraint's package-private and m-prefixed fields and attribute readers), each
// handing on to the library's own member.
package app.media.picker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintSet

private fun Any.readAttributes(context: Context, attrs: AttributeSet) {
    javaClass.getDeclaredMethod("fillFromAttributeList", Context::class.java, AttributeSet::class.java)
        .apply { isAccessible = true }.invoke(this, context, attrs)
}

val ConstraintSet.Constraint.viewId: Int
    get() = ConstraintSet.Constraint::class.java.getDeclaredField("mViewId").apply { isAccessible = true }.getInt(this)
val ConstraintSet.Constraint.customAttributes: HashMap<String, ConstraintAttribute>
    get() = mCustomConstraints
fun ConstraintSet.Layout.fillFromAttributes(context: Context, attrs: AttributeSet) = readAttributes(context, attrs)
fun ConstraintSet.Motion.fillFromAttributes(context: Context, attrs: AttributeSet) = readAttributes(context, attrs)
fun ConstraintSet.PropertySet.fillFromAttributes(context: Context, attrs: AttributeSet) = readAttributes(context, attrs)
fun ConstraintSet.Transform.fillFromAttributes(context: Context, attrs: AttributeSet) = readAttributes(context, attrs)
var ConstraintSet.Layout.isGuideline: Boolean
    get() = mIsGuideline
    set(value) { mIsGuideline = value }
var ConstraintSet.Layout.helperType: Int
    get() = mHelperType
    set(value) { mHelperType = value }

// kotlin-reflect's metadata tables: their lists and the parent index
val kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable.strings: List<String>
    get() = stringList
/**
 * Builds a new list from getQualifiedName on every read, whereas the table's own
 * getQualifiedNameList returns the list it stores.
 */
val kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.names: List<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName>
    get() = List(qualifiedNameCount) { getQualifiedName(it) }
val kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.parentName: Int
    get() = parentQualifiedName

// the protobuf runtime's extendable message (its private extensions) and field descriptor
val kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<*>.extensions: wire.FieldSet
    get() = wire.FieldSet(
        kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage::class.java.getDeclaredField("extensions")
            .apply { isAccessible = true }.get(this)!!
    )
private fun Comparable<*>.descriptorValue(name: String): Any? =
    Class.forName("kotlin.reflect.jvm.internal.impl.protobuf.FieldSet\$FieldDescriptorLite").getMethod(name).apply { isAccessible = true }.invoke(this)
val Comparable<*>.number: Int
    get() = descriptorValue("getNumber") as Int
val Comparable<*>.type: kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType
    get() = descriptorValue("getLiteType") as kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType
val Comparable<*>.repeated: Boolean
    get() = descriptorValue("isRepeated") as Boolean

// CardView's package-private shadow bounds and content padding, and its access$001 (super.setPadding)
val androidx.cardview.widget.CardView.u: android.graphics.Rect
    get() = androidx.cardview.widget.CardView::class.java.getDeclaredField("mShadowBounds").apply { isAccessible = true }.get(this) as android.graphics.Rect
val androidx.cardview.widget.CardView.t: android.graphics.Rect
    get() = androidx.cardview.widget.CardView::class.java.getDeclaredField("mContentPadding").apply { isAccessible = true }.get(this) as android.graphics.Rect
fun a(card: androidx.cardview.widget.CardView, left: Int, top: Int, right: Int, bottom: Int) {
    androidx.cardview.widget.CardView::class.java.getDeclaredMethod("access\$001", androidx.cardview.widget.CardView::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(null, card, left, top, right, bottom)
}
